/*
 * Stand-in for the Play Games sample library's GameHelper, which no registry serves: sign-in always
 * succeeds, through the stand-in GoogleApiClient.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private final GoogleApiClient mClient = new GoogleApiClient();
	private GameHelperListener mListener;

	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	public GoogleApiClient getApiClient() {
		return mClient;
	}

	public boolean isSignedIn() {
		return mClient.isConnected();
	}

	public void onStart(Activity activity) {
		beginUserInitiatedSignIn();
	}

	public void onStop() {
		mClient.disconnect();
	}

	/**
	 * Always succeeds at once, whereas the real helper may show an account chooser and call
	 * onSignInFailed.
	 */
	public void beginUserInitiatedSignIn() {
		mClient.connect();
		if (mListener != null) {
			mListener.onSignInSucceeded();
		}
	}

	public void signOut() {
		mClient.disconnect();
	}
}
