/*
 * Drives OpMain's static ad entry points and compares the SDKAgent log lines they cause, in order,
 * with the expected ones. Availability is steered by removing kinds from SDKAgent.ready, which
 * each setup's SDKAgent.onCreate fills again. Online parameters are set as system properties,
 * which each test clears in a finally block.
 */
package com.evridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.candybubblepop.lib.SDKAgent;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

/**
 * This qualifier fixes the screen that every pixel size and position below is measured on.
 */
@Config(qualifiers = "w1080dp-h1920dp")
public class AdsTest extends GameTestBase {

	@Test
	public void bannerShowsAndHides() {
		clearLog();
		OpMain.showBanner();
		OpMain.concealBanner();
		OpMain.hideBanner();
		OpMain.getOpMain().setBannerPos(0, 0);
		// concealBanner and hideBanner both end in hideBanner, and setBannerPos shows the banner
		// again.
		assertEquals(Arrays.asList("showBanner", "hideBanner", "hideBanner", "showBanner"), log("SDKAgent"));
	}

	@Test
	public void nativeAdsTakeTheirPlaceInsteadOfTheBanner() {
		clearLog();
		assertTrue(OpMain.usableNativeAds());
		OpMain.showNativeAdByPostion(0.5f);
		OpMain.showNativeAdByPostion(0.7f);
		OpMain.showNativeAd(0, 0, 0);
		OpMain.showNativeAd(1, 0, 0);
		OpMain.showNativeAdByUp(0, 0);
		OpMain.concealNativeAd();
		// One hideBanner comes before each native show, and two before showNativeAdByUp. Position
		// 0.5 gives 968x757, and 0.7 gives the full 1080 width. concealNativeAd brings the banner
		// back.
		assertEquals(Arrays.asList("hideBanner", "showNative 968x757 at -1,202",
				"hideBanner", "showNative 1080x843 at -1,202",
				"hideBanner", "showNative 1080x843 at -1,1152",
				"hideBanner", "showNative 1080x843 at -1,1132",
				"hideBanner", "hideBanner", "showNative 1080x843 at -1,885",
				"hideNative", "showBanner"), log("SDKAgent"));
	}

	@Test
	public void noNativeAdWhenNoneIsAvailable() {
		SDKAgent.ready.remove("native");
		clearLog();
		assertFalse(OpMain.usableNativeAds());
		OpMain.showNativeAd(0, 0, 0);
		OpMain.showNativeAdByUp(0, 0);
		OpMain.showNativeAdByPostion(0.5f);
		OpMain.gameResultAd("PAGE_FAIL", 0.5f, 1);
		// The native calls log nothing, and the fail page still shows its two interstitials.
		assertEquals(Arrays.asList("showInterstitial failed 1", "showInterstitial failed 2"), log("SDKAgent"));
	}

	@Test
	public void resultPagesShowTwoInterstitialsAndTheNativeAd() {
		int count = OpMain.pause_count;
		clearLog();
		OpMain.gameResultAd("PAGE_SUCCESS", 0.5f, 1);
		OpMain.gameResultAd("PAGE_PAUSE", 0.5f, 0);
		OpMain.gameResultAd("PAGE_FAIL", 0.5f, 0);
		OpMain.gameResultAd("PAGE_OTHER", 0.5f, 0);
		// Only the success page with flag 1 adds the native ad, laid out as for position 0.5.
		// PAGE_OTHER logs nothing.
		assertEquals(Arrays.asList("showInterstitial success 1", "showInterstitial success 2",
				"hideBanner", "showNative 968x757 at -1,202",
				"showInterstitial pause 1", "showInterstitial pause 2",
				"showInterstitial failed 1", "showInterstitial failed 2"), log("SDKAgent"));
		// pause_count is expected to rise by 4 over the four calls.
		assertEquals(count + 4, OpMain.pause_count);
	}

	@Test
	public void interstitialsAndGiftAd() {
		clearLog();
		OpMain.InterstitialForNecessary();
		assertEquals(-1, OpMain.callShowInterstitial("level"));
		assertEquals(-1, OpMain.callShowInterstitialByAfter("level"));
		assertFalse(OpMain.hasInterstitial());
		OpMain.getGiftAd();
		SDKAgent.ready.remove("gift");
		OpMain.getGiftAd();
		// Both interstitial calls return -1 while logging modes 1 and 2. The second getGiftAd logs
		// nothing because gift is no longer ready.
		assertEquals(Arrays.asList("showInterstitial main 0", "showInterstitial level 1",
				"showInterstitial level 2", "showInterstitialGift gift"), log("SDKAgent"));
	}

	@Test
	public void onlineParamGivesTheDistanceOfTheHighestLevelBelow() {
		try {
			assertEquals(0, OpMain.getOnlineParam(12));
			System.setProperty("big_banner_distance", "");
			assertEquals(0, OpMain.getOnlineParam(12));
			// The list is read as level and distance pairs. 12 gets 200 from level 10, 8 gets 100
			// from level 5, and 5 gets 0 because only levels below it count.
			System.setProperty("big_banner_distance", "{5,100,10,200}");
			assertEquals(200, OpMain.getOnlineParam(12));
			assertEquals(100, OpMain.getOnlineParam(8));
			assertEquals(0, OpMain.getOnlineParam(5));
			// A trailing level with no distance is dropped, while a space after a comma makes the
			// list give 0.
			System.setProperty("big_banner_distance", "{5,100,10}");
			assertEquals(100, OpMain.getOnlineParam(8));
			System.setProperty("big_banner_distance", "{5, 100}");
			assertEquals(0, OpMain.getOnlineParam(8));
		} finally {
			System.clearProperty("big_banner_distance");
		}
	}

	@Test
	public void levelReachesTheSdk() {
		OpMain.setLevel(7);
		assertTrue(log("SDKAgent").contains("setLevel 7"));
	}

	@Test
	public void exitDialogNoStaysYesEnds() {
		// Back is consumed and opens the exit dialog, and No leaves the game running.
		assertTrue(OpMain.callOnBackPressed());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(log("SDKAgent").contains("exit"));
		OpMain.callOnBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(log("SDKAgent").contains("exit"));
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void iconAdGeometryAndClicks() {
		clearLog();
		OpMain.showIcon(0.1f, 0.1f, 0.5f, 0.2f);
		assertTrue(OpMain.hasIcon());
		OpMain.clickIcon();
		OpMain.hiddenIcon();
		// The fractions 0.1, 0.1, 0.5 and 0.2 give a 192 pixel square at 540,1344.
		assertEquals(Arrays.asList("showIcon 192x192 at 540,1344", "iconClick", "hideIcon"), log("SDKAgent"));
	}

	@Test
	public void storeRateAndMoreGames() {
		OpMain.callViewInMarket();
		OpMain.callToRate();
		// callViewInMarket and callToRate both open the market page of com.evridor.
		for (int i = 0; i < 2; i++) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.evridor", intent.getDataString());
		}
		OpMain.callToMore();
		assertTrue(log("SDKAgent").contains("showMore"));
	}

	@Test
	public void shareSendsTheLabelAndStoreLink() {
		OpMain.callShare();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		// The template's %s becomes the app label and %u the market link.
		assertEquals("Evridor Game", intent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I am playing Evridor Game, come and play with me: market://details?id=com.evridor",
				intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rewardedVideoGivesTwiceTheWholeCurrency() {
		System.setProperty("coin_currency", "2.5");
		try {
			assertTrue(OpMain.callIsVideoReady());
			OpMain.callVideoPlay();
			SDKAgent.ready.remove("video");
			assertFalse(OpMain.callIsVideoReady());
			OpMain.callVideoPlay();
		} finally {
			System.clearProperty("coin_currency");
		}
		// A currency of 2.5 gives 4, twice its whole part. The second play, with no video ready,
		// rewards nothing.
		assertEquals(Arrays.asList("signSucc", "coinsReward 4"), log("OpMain"));
	}

	@Test
	public void offerWall() {
		assertTrue(OpMain.hasOffer());
		OpMain.callOferrwallPlay();
		assertTrue(log("SDKAgent").contains("showOffer"));
	}

	@Test
	public void taskRewardGivesItsCoins() {
		System.setProperty("task_coins", "30");
		try {
			OpMain.callStartRewardAwaken();
		} finally {
			System.clearProperty("task_coins");
		}
		// task_coins reaches the game unchanged.
		assertEquals(Arrays.asList("signSucc", "coinsReward 30"), log("OpMain"));
	}
}
