/*
 * Base for the Robolectric tests. Before each one it builds MainActivity through create, start and
 * resume. It then reads back the lines that IabHelper, SDKAgent, Games and the OpMain shadow write
 * with Log.i under their tags.
 */
package com.evridor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Opens the launcher activity as the app starts, and reads what the stand-ins report. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** What was reported under the tag, after the main looper has run. */
	protected static List<String> log(String tag) {
		// Running the main looper first lets work posted to the main thread log its lines before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only INFO entries are kept, the level the reporting classes write at.
			if (item.type == Log.INFO) {
				messages.add(item.msg);
			}
		}
		return messages;
	}

	protected static void clearLog() {
		ShadowLog.clear();
	}
}
