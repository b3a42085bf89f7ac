/*
 * Wraps one billing helper that init creates and onDestroy releases, so init must come before
 * callLaunchPurchaseFlow, which otherwise does nothing. A paid purchase is reported to the game
 * through OpMain.paySucc, and if init listed it as consumable it is consumed first so that it can
 * be bought again.
 */
package com.common.utils;

import com.android.vending.billing.IabHelper;
import com.evridor.OpMain;

import java.util.Arrays;
import java.util.List;

/**
 * In-app purchases. skus lists product ids separated by commas; those before a '|' are consumable,
 * and are consumed once bought so that they can be bought again.
 */
public class GooglePlayBillingUtil {
	private static GooglePlayBillingUtil instance;
	private IabHelper mHelper;
	private List<String> mConsumables;

	public static GooglePlayBillingUtil getInstance() {
		if (instance == null) {
			instance = new GooglePlayBillingUtil();
		}
		return instance;
	}

	public void init(String base64Key, String skus) {
		mHelper = new IabHelper(OpMain.getOpMain().getMainActivity(), base64Key);
		// With "coins_100,coins_500|no_ads" this keeps coins_100 and coins_500. A string with no
		// '|' makes every id consumable.
		mConsumables = Arrays.asList(skus.split("\\|")[0].split(","));
	}

	public void callLaunchPurchaseFlow(String skuID) {
		if (mHelper == null) {
			return;
		}
		mHelper.launchPurchaseFlow(OpMain.getOpMain().getMainActivity(), skuID,
				new IabHelper.OnIabPurchaseFinishedListener() {
					public void onIabPurchaseFinished(boolean paid, String sku) {
						if (paid) {
							if (mConsumables.contains(sku)) {
								mHelper.consume(sku);
							}
							OpMain.paySucc(sku);
						}
					}
				});
	}

	public void onDestroy() {
		if (mHelper != null) {
			mHelper.dispose();
			mHelper = null;
		}
	}
}
