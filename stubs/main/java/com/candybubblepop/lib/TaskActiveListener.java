/* Stand-in for the ad SDK's task reward listener (see SDKAgent). */
package com.candybubblepop.lib;

import android.content.Context;

public interface TaskActiveListener {
	void onReward(Context context, int coins);
}
