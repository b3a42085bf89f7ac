/*
 * Routes sign-in, leaderboard and achievement requests to the GameHelper of OpMain.m_active, and
 * every entry point does nothing while the static launch flag is false. init registers the
 * listener that reports a successful sign-in to the game through OpMain.signSucc. clientConnet and
 * clientDisconnect follow the activity's start and stop. Score and unlock calls are dropped while
 * signed out, whereas the two screen calls start a sign-in instead.
 */
package com.common.utils;

import com.evridor.OpMain;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

/**
 * Play Games on the running activity: sign-in, leaderboards and achievements. Nothing happens while
 * launch is false.
 */
public class GooglePlaySocial {
	public static boolean launch = false;
	private static final int REQUEST_SCREEN = 9001;
	private static GooglePlaySocial instance;

	public static GooglePlaySocial getInstance() {
		if (instance == null) {
			instance = new GooglePlaySocial();
		}
		return instance;
	}

	private static GameHelper helper() {
		return OpMain.m_active.getGameHelper();
	}

	/**
	 * launch is checked first, so the helper is never asked while Play Games is off.
	 */
	private static boolean signedIn() {
		return launch && helper().isSignedIn();
	}

	public void init() {
		if (launch) {
			helper().setup(new GameHelper.GameHelperListener() {
				public void onSignInSucceeded() {
					OpMain.signSucc();
				}

				// A failed sign-in tells the game nothing.
				public void onSignInFailed() {
				}
			});
		}
	}

	public void clientConnet() {
		if (launch) {
			helper().onStart(OpMain.m_active);
		}
	}

	public void clientDisconnect() {
		if (launch) {
			helper().onStop();
		}
	}

	public static void callSignOut() {
		if (signedIn()) {
			helper().signOut();
			OpMain.signOutSucc();
		}
	}

	public static void callRank() {
		if (signedIn()) {
			OpMain.m_active.startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(helper().getApiClient()), REQUEST_SCREEN);
		} else if (launch) {
			helper().beginUserInitiatedSignIn();
		}
	}

	public static void callAchievements() {
		if (signedIn()) {
			OpMain.m_active.startActivityForResult(
					Games.Achievements.getAchievementsIntent(helper().getApiClient()), REQUEST_SCREEN);
		} else if (launch) {
			helper().beginUserInitiatedSignIn();
		}
	}

	public static void callSubmitRankInfo(String leaderboardId, int rank) {
		if (signedIn()) {
			Games.Leaderboards.submitScore(helper().getApiClient(), leaderboardId, rank);
		}
	}

	public static void callAchievementsUnlock(String achievements) {
		if (signedIn()) {
			Games.Achievements.unlock(helper().getApiClient(), achievements);
		}
	}
}
