/* Stand-in for the ad SDK's exit dialog listener (see SDKAgent). */
package com.candybubblepop.lib;

public interface ExitListener {
	void onExit();

	void onNo();
}
