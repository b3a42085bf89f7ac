/*
 * Stand-in for the native game's calling side: it opens the launcher activity under Robolectric,
 * then calls OpMain's public static methods as JNI would, one for each entry of the system property
 * calls ("name arg arg; name arg"), and prints what each returns. The README shows how to run it.
 */
package com.evridor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			for (Method method : OpMain.class.getMethods()) {
				if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
					Class<?>[] types = method.getParameterTypes();
					Object[] args = new Object[types.length];
					for (int i = 0; i < types.length; i++) {
						args[i] = convert(types[i], words[i + 1]);
					}
					Object result = method.invoke(null, args);
					shadowOf(Looper.getMainLooper()).idle();
					System.out.println(call.trim() + " -> " + result);
				}
			}
		}
	}

	private static Object convert(Class<?> type, String word) {
		if (type == int.class) {
			return Integer.parseInt(word);
		}
		if (type == float.class) {
			return Float.parseFloat(word);
		}
		if (type == boolean.class) {
			return Boolean.parseBoolean(word);
		}
		return word;
	}
}
