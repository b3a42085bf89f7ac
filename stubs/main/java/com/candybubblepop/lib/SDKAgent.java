/*
 * Stand-in for the ad and analytics SDK, which no registry serves: it shows no ads. Each call
 * reports itself through android.util.Log under "SDKAgent"; what is available is the set ready,
 * filled by onCreate; online parameters are this machine's system properties.
 */
package com.candybubblepop.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.candybubblepop.lib.data.AdBase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class SDKAgent {
	private static final String TAG = "SDKAgent";
	/** The kinds of ad loaded and ready to show: native, video, icon, offer, gift. */
	public static final Set<String> ready = new HashSet<String>();
	private static AdListener adListener;
	private static TaskActiveListener taskListener;
	private static Activity activity;

	private static void report(String call) {
		Log.i(TAG, call);
	}

	public static void setVersionCheckEnable(boolean enable) {
		report("setVersionCheckEnable " + enable);
	}

	public static void setUmengAnalyticsType(int type) {
		report("setUmengAnalyticsType " + type);
	}

	public static void setFacebookAnalytics(boolean enable) {
		report("setFacebookAnalytics " + enable);
	}

	public static void setUntiyZoneId(String zoneId) {
		report("setUntiyZoneId " + zoneId);
	}

	public static void setAdListener(AdListener listener) {
		adListener = listener;
		report("setAdListener");
	}

	public static void setTaskActivedListener(TaskActiveListener listener) {
		taskListener = listener;
		report("setTaskActivedListener");
	}

	public static void onCreate(Activity a) {
		activity = a;
		ready.addAll(Arrays.asList("native", "video", "icon", "offer", "gift"));
		report("onCreate");
	}

	public static void onResume(Activity a) {
		report("onResume");
	}

	public static void onPause(Activity a) {
		report("onPause");
	}

	public static void exit(Activity a) {
		report("exit");
	}

	public static void setLevel(int level) {
		report("setLevel " + level);
	}

	public static String getOnlineParam(String key) {
		return System.getProperty(key);
	}

	private static float number(String key) {
		String value = getOnlineParam(key);
		return value == null ? 0 : Float.parseFloat(value);
	}

	public static float getCoinCurrency() {
		return number("coin_currency");
	}

	public static void showBanner(Activity a, String placement) {
		report("showBanner");
	}

	public static void hideBanner(Activity a) {
		report("hideBanner");
	}

	public static boolean hasNative(String placement) {
		return ready.contains("native");
	}

	public static void showNative(Activity a, int width, int height, int x, int y, String placement) {
		report("showNative " + width + "x" + height + " at " + x + "," + y);
	}

	public static void hideNative(Activity a) {
		report("hideNative");
	}

	public static void showInterstitial(String placement) {
		report("showInterstitial " + placement);
	}

	public static void showInterstitial(String placement, int mode) {
		report("showInterstitial " + placement + " " + mode);
	}

	public static void showInterstitial(boolean ignoreCount, int mode, String placement) {
		report("showInterstitial " + placement + " " + mode);
	}

	public static boolean hasInterstitialGift(String placement) {
		return ready.contains("gift");
	}

	public static void showInterstitialGift(String placement) {
		report("showInterstitialGift " + placement);
	}

	public static boolean hasIcon() {
		return ready.contains("icon");
	}

	public static void showIcon(Activity a, int width, int height, int x, int y, String placement, String style) {
		report("showIcon " + width + "x" + height + " at " + x + "," + y);
	}

	public static void iconClick() {
		report("iconClick");
	}

	public static void hideIcon(Activity a) {
		report("hideIcon");
	}

	public static void showMore(Activity a, String placement) {
		report("showMore");
	}

	public static boolean hasVideo(String placement) {
		return ready.contains("video");
	}

	public static void showVideo(String placement) {
		report("showVideo");
		adListener.onRewarded(new AdBase("video"));
	}

	public static boolean hasOffer(String placement) {
		return ready.contains("offer");
	}

	public static void showOffer(Activity a, String placement) {
		report("showOffer");
	}

	public static void exeActiveTaskReward() {
		report("exeActiveTaskReward");
		taskListener.onReward(activity, (int) number("task_coins"));
	}

	public static void showExit(Activity a, final ExitListener listener) {
		report("showExit");
		new AlertDialog.Builder(a).setMessage("Exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onNo();
					}
				}).show();
	}
}
