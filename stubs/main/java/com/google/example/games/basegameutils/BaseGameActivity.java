/*
 * Stand-in for the Play Games sample library's BaseGameActivity, which no registry serves: an
 * activity that holds its GameHelper.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Unlike the sample's activity, this one forwards no onStart or onStop to the helper.
 */
public class BaseGameActivity extends Activity {
	private final GameHelper mHelper = new GameHelper();

	public GameHelper getGameHelper() {
		return mHelper;
	}
}
