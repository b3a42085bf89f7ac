/* Stand-in for the ad SDK's listener of ad events (see SDKAgent). */
package com.candybubblepop.lib;

import com.candybubblepop.lib.data.AdBase;

public interface AdListener {
	void onAdLoadSucceeded(AdBase ad);

	void onAdError(AdBase ad, String message, Exception error);

	void onAdNoFound(AdBase ad);

	void onRewarded(AdBase ad);
}
