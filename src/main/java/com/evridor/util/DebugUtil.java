/*
 * Logs msg as an error under tag only when Const.DEBUG is true, and a null msg as "null".
 */
package com.evridor.util;

import android.util.Log;

import com.evridor.Const;

/**
 * Debug logging, compiled away while Const.DEBUG is false.
 */
public class DebugUtil {

	public static void e(String tag, String msg) {
		if (Const.DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
