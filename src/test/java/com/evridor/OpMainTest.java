/*
 * Checks OpMain's wiring from outside: what it calls on the ad SDK, analytics, Play Games and
 * billing at start and through the life cycle. It also checks that the network test follows the
 * active network, and that purchases and Play Games calls reach the game's callbacks only under
 * the right conditions.
 */
package com.evridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.vending.billing.IabHelper;
import com.common.utils.GooglePlaySocial;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class OpMainTest extends GameTestBase {

	@Test
	public void startConfiguresAdsPlayGamesAndBilling() {
		// At start Play Games is on and one billing helper is built. The sign-in during start
		// reports signSucc once.
		assertSame(activity, OpMain.getOpMain().getMainActivity());
		assertTrue(GooglePlaySocial.launch);
		assertTrue(log("SDKAgent").containsAll(Arrays.asList("onCreate", "showInterstitial home", "showBanner")));
		assertEquals(Arrays.asList("setup"), log("IabHelper"));
		assertEquals(Arrays.asList("signSucc"), log("OpMain"));
	}

	@Test
	public void lifeCycleReachesAdsAnalyticsPlayGamesAndBilling() {
		// Pause, stop and destroy add the SDK and analytics pause, the client's disconnect, the
		// helper's dispose and exitApp, and leave no OpMain.
		controller.pause().stop().destroy();
		assertTrue(log("SDKAgent").containsAll(Arrays.asList("onResume", "onPause")));
		assertEquals(Arrays.asList("onResume", "onPause"), log("MobclickAgent"));
		assertEquals(Arrays.asList("connect", "disconnect"), log("GoogleApiClient"));
		assertEquals(Arrays.asList("setup", "dispose"), log("IabHelper"));
		assertEquals(Arrays.asList("signSucc", "exitApp"), log("OpMain"));
		assertNull(OpMain.getOpMain());
	}

	@Test
	public void networkCheckFollowsTheActiveNetwork() {
		assertTrue(OpMain.isNetworkConnected());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// With no active network the check gives false.
		assertFalse(OpMain.isNetworkConnected());
	}

	@Test
	public void purchaseTellsTheGameOnlyWhenPaid() {
		// The billing stub answers not paid by default, so nothing reaches the game.
		OpMain.callLaunchPurchaseFlow("coins_100");
		assertEquals(Arrays.asList("signSucc"), log("OpMain"));
		IabHelper.setPaid(true);
		try {
			OpMain.callLaunchPurchaseFlow("coins_100");
			OpMain.callLaunchPurchaseFlow("no_ads");
		} finally {
			// sPaid is static, so resetting it keeps paid purchases out of later tests.
			IabHelper.setPaid(false);
		}
		assertEquals(Arrays.asList("signSucc", "paySucc coins_100", "paySucc no_ads"), log("OpMain"));
		// coins_100 comes before the '|' and is consumed, while no_ads is not.
		assertTrue(log("IabHelper").contains("consume coins_100"));
		assertFalse(log("IabHelper").contains("consume no_ads"));
	}

	@Test
	public void playGamesSignsInScoresAndOpensScreens() {
		OpMain.callSubmitRankInfo("board", 120);
		OpMain.callAchievementsUnlock("ach");
		assertEquals(Arrays.asList("submitScore board 120", "unlock ach"), log("Games"));
		OpMain.callRank();
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS",
				shadowOf(activity).getNextStartedActivity().getAction());
		OpMain.callToAchievements();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
				shadowOf(activity).getNextStartedActivity().getAction());
		// Signing out and in again reports signOutSucc, then a new signSucc.
		OpMain.callSignOut();
		OpMain.callSignin();
		assertEquals(Arrays.asList("signSucc", "signOutSucc", "signSucc"), log("OpMain"));
	}

	@Test
	public void playGamesSignedOutSendsNothingAndAsksForSignIn() {
		OpMain.callSignOut();
		clearLog();
		OpMain.callSubmitRankInfo("board", 120);
		OpMain.callAchievementsUnlock("ach");
		assertEquals(0, log("Games").size());
		// callRank while signed out opens no screen but signs in, which is the signSucc logged
		// after clearLog.
		OpMain.callRank();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(Arrays.asList("signSucc"), log("OpMain"));
	}

	@Test
	public void playGamesOffWithoutItsVersionMetaData() {
		// A version of 0 in the package meta-data is seen by the freshly built activity and leaves
		// Play Games off.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
				.applicationInfo.metaData.putInt("com.google.android.gms.version", 0);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(GooglePlaySocial.launch);
		clearLog();
		OpMain.callSignin();
		OpMain.callSubmitRankInfo("board", 120);
		OpMain.callRank();
		OpMain.callSignOut();
		// With Play Games off, no call reaches Games, the client or the game.
		assertEquals(0, log("Games").size() + log("GoogleApiClient").size() + log("OpMain").size());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
