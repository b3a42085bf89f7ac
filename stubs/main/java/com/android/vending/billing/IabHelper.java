/*
 * Stand-in for Google Play in-app billing, which no registry serves: no store is reached and nothing
 * is charged. It answers unpaid: every purchase fails as not paid, unless a test's own call to
 * setPaid(true) says otherwise. Each call reports itself through android.util.Log under "IabHelper".
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IabHelper {
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean paid, String sku);
	}

	private static boolean sPaid = false;

	/** For tests only: nothing in the app calls it. */
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public IabHelper(Context context, String base64PublicKey) {
		Log.i("IabHelper", "setup");
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener) {
		Log.i("IabHelper", "launchPurchaseFlow " + sku + (sPaid ? " paid" : " not paid"));
		// Answers at once with sPaid, whereas the real helper shows the store's purchase screen
		// and reports later through handleActivityResult.
		listener.onIabPurchaseFinished(sPaid, sku);
	}

	public void consume(String sku) {
		Log.i("IabHelper", "consume " + sku);
	}

	public void dispose() {
		Log.i("IabHelper", "dispose");
	}
}
