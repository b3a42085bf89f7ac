/*
 * Stand-in for the native game's side of OpMain's JNI callbacks: with no native library, each
 * callback reports itself and its arguments through android.util.Log under "OpMain".
 */
package com.evridor;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(OpMain.class)
public class ShadowOpMain {
	private static void report(String call) {
		Log.i("OpMain", call);
	}

	@Implementation
	protected static void OnlineParamValue(String consumableSkuJson) {
		report("OnlineParamValue " + consumableSkuJson);
	}

	@Implementation
	protected static void coinsReward(int coins) {
		report("coinsReward " + coins);
	}

	@Implementation
	protected static void coinsRewardByTapjoy(int coins) {
		report("coinsRewardByTapjoy " + coins);
	}

	@Implementation
	protected static void paySucc(String skuID) {
		report("paySucc " + skuID);
	}

	@Implementation
	protected static void signSucc() {
		report("signSucc");
	}

	@Implementation
	protected static void signOutSucc() {
		report("signOutSucc");
	}

	@Implementation
	protected static void exitApp() {
		report("exitApp");
	}
}
