/*
 * Stand-in for Google Play services' client, which no registry serves: it connects at once and
 * reports connect and disconnect through android.util.Log.
 */
package com.google.android.gms.common.api;

import android.util.Log;

public class GoogleApiClient {
	private boolean mConnected;

	/**
	 * Connected at once here, whereas the real connect is asynchronous.
	 */
	public void connect() {
		mConnected = true;
		Log.i("GoogleApiClient", "connect");
	}

	public void disconnect() {
		mConnected = false;
		Log.i("GoogleApiClient", "disconnect");
	}

	public boolean isConnected() {
		return mConnected;
	}
}
