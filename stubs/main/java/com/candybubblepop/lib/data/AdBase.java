/* Stand-in for the ad SDK's description of one ad (see SDKAgent). */
package com.candybubblepop.lib.data;

public class AdBase {
	public final String type;

	public AdBase(String type) {
		this.type = type;
	}
}
