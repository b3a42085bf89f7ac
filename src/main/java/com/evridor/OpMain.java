/*
 * Connects one game activity to an ad and analytics SDK, Google Play game services, in-app billing
 * and native code. The constructor registers itself as the static instance, configures SDKAgent
 * and its reward listeners, enables game services only when the manifest carries their version
 * meta-data, then shows a launch interstitial and a banner and sets up billing if a key is given.
 * The static methods reach the activity through getOpMain(), so they need a constructed instance
 * that finish() has not yet cleared. Methods that touch UI from elsewhere post to the UI thread.
 * The activity must forward its lifecycle callbacks to the instance methods. Rewards and exit are
 * reported back through the native methods.
 */
package com.evridor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.candybubblepop.lib.AdListener;
import com.candybubblepop.lib.ExitListener;
import com.candybubblepop.lib.SDKAgent;
import com.candybubblepop.lib.TaskActiveListener;
import com.candybubblepop.lib.data.AdBase;
import com.evridor.util.DebugUtil;
import com.evridor.util.UMengUtil;
import com.common.utils.GooglePlayBillingUtil;
import com.common.utils.GooglePlaySocial;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.umeng.analytics.MobclickAgent;

public class OpMain {
	/**
	 * Static copy of the activity, read only by isNetworkConnected.
	 */
	public static BaseGameActivity m_active;
	public static boolean sCancelInterstitial = false;
	/**
	 * Set by the constructor and cleared by finish(). Many static methods dereference getOpMain()
	 * without a null check, so they throw after finish() or before construction.
	 */
	private static OpMain opMain = null;
	BaseGameActivity mActivity;
	private static final String TAG = "OpMain";
	public static OpMain getOpMain() {
		return opMain;
	}

	public OpMain(BaseGameActivity activity, String base64Key,String skus) {
		opMain = this;
		mActivity = activity;
		m_active=activity;

		// On API 16 and below, AsyncTask is loaded here so that its static initialization runs on
		// the calling thread before any other thread first uses it. Any failure is ignored.
		if (android.os.Build.VERSION.SDK_INT <= 16) {
			try {
				Class.forName("android.os.AsyncTask");
			} catch (Throwable ignore) {
				// ignored
			}
		}

		/*disable new Version check*/
		SDKAgent.setVersionCheckEnable(false);
		SDKAgent.setUmengAnalyticsType(1);
		SDKAgent.setFacebookAnalytics(true);
		SDKAgent.setUntiyZoneId("rewardedVideo");
		// Only onRewarded acts. Load failures and missing ads are silently dropped.
		SDKAgent.setAdListener(new AdListener(){
			@Override
			public void onAdLoadSucceeded(AdBase ad) {
			}

			@Override
			public void onAdError(AdBase ad, String message, Exception error) {

			}

			@Override
			public void onAdNoFound(AdBase ad) {

			}

			@Override
			public void onRewarded(AdBase ad) {
					// The reward goes to native code on the UI thread. The int cast binds before
					// the doubling, so a currency of 15 gives coinsReward(30), and any fraction is
					// truncated before multiplying.
					getOpMain().getMainActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							coinsReward((int)SDKAgent.getCoinCurrency() * 2);
						}
					});
			}
		});
		// Unlike onRewarded, task rewards are passed to native code unchanged and on whatever
		// thread the SDK calls back on.
		SDKAgent.setTaskActivedListener(new TaskActiveListener() {
			@Override
			public void onReward(Context context, int coins) {
				coinsReward(coins);
			}
		});
		// The SDK starts only after both listeners are registered, so early callbacks find them in
		// place.
		SDKAgent.onCreate(mActivity);
		try {
			ApplicationInfo ai = mActivity.getPackageManager()
					.getApplicationInfo(mActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			int gmsVersion = ai.metaData.getInt(
					"com.google.android.gms.version", 0);
			// Google Play services are only launched when their version meta-data is present
			if (gmsVersion == 0) {
				GooglePlaySocial.launch = false;
			} else {
				GooglePlaySocial.launch = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			GooglePlaySocial.launch = false;
		}
		GooglePlaySocial.getInstance().init();
		showLaunchAd();
		showBanner();
		// A null key skips billing setup entirely. The sku string is passed through unparsed.
		if (base64Key!=null){
			GooglePlayBillingUtil.getInstance().init(base64Key,skus);
		}
		
	}
	
	public BaseGameActivity getMainActivity(){
		return mActivity;
	}

	public void setBannerPos(int bannerGravityInParent, int bannerAlign) {
		SDKAgent.showBanner(mActivity, null);
	}
	
	/**
	 * Checks whether an active network is available.
	 */
	public static boolean isNetworkConnected() {
		// Returns false when there is no base context or no active network. Otherwise it returns
		// whether the active network is available.
		Context context = m_active.getBaseContext();
		System.out.println("Have net");
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				System.out.println("Have net:" + mNetworkInfo.isAvailable());
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	

	

	/*********
	 * the code for SDKAGENT Native ads.start
	 * ****************************
	 */


	public static boolean usableNativeAds() {
		return SDKAgent.hasNative(null);
	}


	/**
	 * Type 2 selects the bottom placement in showNativeAd, which hides the banner again and sizes
	 * the ad from the screen width.
	 */
	public static void showNativeAdByUp(int width,int height) {

		if (usableNativeAds()) {

			concealBanner();

			showNativeAd(2,width,height);

		}
	}


	public static void showNativeAdByPostion(float ratio) {

		if (usableNativeAds()) {

			concealBanner();
			DisplayMetrics dis = getOpMain().getMainActivity().getResources().getDisplayMetrics();
			int widthPixels = dis.widthPixels;
			int heightPixels = dis.heightPixels;

			// Ad height is the ratio share of screen height minus a top margin of 0.1875 of screen
			// width, and width keeps a 1.28 aspect. On a 1080x1920 screen with ratio 0.5, height
			// is 757, width is 968 and the top is at 202. With ratio 0.7 the width of 1460 exceeds
			// 1080, so it is clamped to 1080 and the height recomputed as 843.
			int height=(int)(heightPixels*ratio-0.1875*widthPixels);
			int width=(int)(1.28f*height);
			int positionY=(int)(0.1875 * widthPixels);
			if(width>widthPixels){
				height=(int) (widthPixels / 1.28f);
				width=widthPixels;
			}

			SDKAgent.showNative(getOpMain().getMainActivity(), width, height, -1, positionY,null);
			

		}
	}


	
	public static void getGiftAd(){
		// The gift placement is shown only when the SDK reports it ready.
		if(SDKAgent.hasInterstitialGift("gift")){
			SDKAgent.showInterstitialGift("gift");
			System.out.println("libaoheguangao");
		}
	}
	
	public static void showNativeAd(final int type,final int width,final int height) {

		if(usableNativeAds()){			
			concealBanner();

			DisplayMetrics dis = getOpMain().getMainActivity().getResources().getDisplayMetrics();
			int widthPixels = dis.widthPixels;
			int heightPixels = dis.heightPixels;
			// Full screen width at a 1.28 aspect, so a 1080-wide screen gives a height of 843.
			int showheight =(int) (widthPixels / 1.28f);

			// Placements use integer division on a 1920-high screen. Type 0 puts the top at 1152,
			// three fifths down. Type 1 lifts that by 10 px per whole 800 px of height, giving
			// 1132. Any other type pins the ad above a gap of a tenth of the height, at 1920 -
			// (192 + 843) = 885.
			if(type==0){
				SDKAgent.showNative(getOpMain().getMainActivity(), widthPixels, showheight, -1, (heightPixels/5)*3,null);
			}else if(type==1){

				int shift=(heightPixels/800)*10;
				SDKAgent.showNative(getOpMain().getMainActivity(), widthPixels, showheight, -1, (heightPixels/5)*3-shift,null);
			}
			else{
				SDKAgent.showNative(getOpMain().getMainActivity(), widthPixels, showheight, -1, heightPixels-(heightPixels/10+showheight),null);
			}

		}
	}
	
	/**
	 * Reads the online parameter as braces around comma-separated numbers. Ties on level let a
	 * later pair win because of the <= test. Given "{1,10,5,20,9,30}" and levelid 7, pairs 1 and 5
	 * qualify and 20 is returned. With levelid 1 none qualify and 0 is returned. A missing or
	 * empty value gives 0. A non-numeric entry, including one with spaces such as "1, 10", also
	 * gives 0 through the caught NumberFormatException.
	 */
	public static int getOnlineParam(int levelid){
		String paramValue = SDKAgent.getOnlineParam("big_banner_distance");
		if(paramValue != null){
			try{
				if (paramValue.isEmpty()){
					return 0;
				}

				paramValue = paramValue.replaceAll("\\{", "");
				paramValue = paramValue.replaceAll("\\}", "");
				String[] entries = paramValue.split(",");
				int bestLevel =0;
				int result = 0;
				// pairs of "level,distance": pick the distance of the highest level below levelid
				for(int index=0; index < entries.length; index ++){
					if( index%2 == 0){
						if(levelid > Integer.parseInt(entries[index])
								&&  bestLevel <= Integer.parseInt(entries[index])){
							bestLevel = Integer.parseInt(entries[index]);
							result = Integer.parseInt(entries[index+1]);
						}
					}
				}
				return result;
			}catch( NumberFormatException nfe ){
				System.out.println("" + nfe);
			}
		}
		return 0;
	}


	/**
	 * Counterpart of the native-ad show methods, which hide the banner: it restores the banner
	 * after hiding the native ad.
	 */
	public static void concealNativeAd(){
		SDKAgent.hideNative(getOpMain().getMainActivity());
		showBanner();
	}

	public static void showBanner() {
		SDKAgent.showBanner(getOpMain().getMainActivity(), null);
	}

	public static void concealBanner(){
		SDKAgent.hideBanner(getOpMain().getMainActivity());
	}


	/*********
	 * the code for SDKAGENT Native ads.end
	 * ****************************
	 */
	public static void hideBanner() {
		SDKAgent.hideBanner(getOpMain().getMainActivity());
	}

	public void newAdmobBanner(final Activity activity){
	}

	public static void callLaunchPurchaseFlow(String skuID){
		GooglePlayBillingUtil.getInstance().callLaunchPurchaseFlow(skuID);
	}


		
	
	public static boolean hasInterstitial(){
		return false;
	}
	
	public static void InterstitialForNecessary(){
		SDKAgent.showInterstitial("main", 0);
	}

	/**
	 * Always returns -1 whether or not an interstitial was shown. callShowInterstitialByAfter
	 * differs only in passing 2 instead of 1.
	 */
	public static int callShowInterstitial(String locationName) {

		SDKAgent.showInterstitial(true, 1, locationName);

		return -1;
	}
	
	public static int callShowInterstitialByAfter(String locationName){
		SDKAgent.showInterstitial(true, 2, locationName);
		
		return -1;
	}
	
	public static void setLevel(int level)
	{
		SDKAgent.setLevel(level);	
	}
	
	/**
	 * Always returns true, so the back press counts as handled. Declining the exit dialog does
	 * nothing. Confirming it lets the SDK exit and then kills this app's process.
	 */
	public static boolean callOnBackPressed(){
		
		SDKAgent.showExit(getOpMain().getMainActivity(), new ExitListener() {

			@Override
			public void onExit() {
				SDKAgent.exit(getOpMain().getMainActivity());
				android.os.Process.killProcess(android.os.Process.myPid());


			}

			@Override
			public void onNo() {
			}
		});
		return true;
	}
	
	/**
	 * Arguments are screen fractions, with pointy measured up from the bottom edge. The icon is a
	 * square of height times screen height, and its top sits one icon-height above that point. On
	 * 1080x1920 with height 0.1, pointx 0.5 and pointy 0.2, the size is 192, x is 540 and the top
	 * is 1536 - 192 = 1344.
	 */
	public static void showIcon(final float width,final float height,final float pointx,final float pointy){
		DisplayMetrics dis = getOpMain().getMainActivity().getResources().getDisplayMetrics();
		int widthPixels = dis.widthPixels;
		int heightPixels = dis.heightPixels;
		int p_height=(int)(heightPixels*height);
		int p_pointx=(int)(widthPixels*pointx);
		int p_pointy=(int)(heightPixels*(1-pointy));
		SDKAgent.showIcon(getOpMain().getMainActivity(), p_height,p_height,p_pointx,p_pointy-p_height,null,null);
	}
	
	/**
	 * Does nothing when there is no instance. Otherwise the click is posted to the UI thread.
	 */
	public static void clickIcon(){
		if(getOpMain()!=null){
			getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					SDKAgent.iconClick();
				}
			});
		}
	}
	
	public static boolean hasIcon(){
		return SDKAgent.hasIcon();
	}
	
	public static void hiddenIcon(){
		SDKAgent.hideIcon(getOpMain().getMainActivity());
	}

	/**
	 * Called from the constructor, so the home interstitial is requested as soon as the SDK is
	 * created.
	 */
	public void showLaunchAd() {
		SDKAgent.showInterstitial("home");
	}

	public static void callViewInMarket() {
		if (opMain != null) {
			
			opMain.mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String uri = Const.GOOGLE_MARKET_PREFIX
							+ opMain.mActivity.getPackageName();
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(uri));
					// If no installed app can open the store URI, the error is logged and nothing
					// else happens.
					try {
						opMain.mActivity.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						DebugUtil.e(TAG, e.getMessage());
					}
				}

			});
		}
	}

	public static void callToRate() {
		callViewInMarket();
	}

	public static void callToMore() {
		SDKAgent.showMore(getOpMain().getMainActivity(), null);
	}

	public static void callShare() {
		if (opMain != null) {
			opMain.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String title = getApplicationName(opMain.mActivity);
					// In the share templates, %s becomes the app label and %u the store page URI.
					// String.replace substitutes every occurrence.
					String shareSubject = UMengUtil.sShareTitle.replace(
							"%s",
							title);
					String shareText= UMengUtil.sShareText
							.replace("%s", title)
							.replace("%u", Const.GOOGLE_MARKET_PREFIX + opMain.mActivity.getPackageName())
							.replace("%s", title);
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
					intent.putExtra(Intent.EXTRA_TEXT, shareText);
					opMain.mActivity.startActivity(intent);
				}
			});
		}
	}

	/**
	 * Returns the app's visible label from the PackageManager, cast to String.
	 */
	public static String getApplicationName(Activity activity) {
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = activity.getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(
					activity.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return (String) packageManager.getApplicationLabel(applicationInfo);
	}

	/**
	 * Pairs with onStop: game services connect when the activity starts and disconnect when it
	 * stops.
	 */
	public void onStart() {
		googleConnet();
	}

	public void googleConnet() {
		GooglePlaySocial.getInstance().clientConnet();
	}

	/**
	 * onResume and onPause forward to both the ad SDK and the analytics agent, so the activity
	 * must call them from its matching callbacks.
	 */
	public void onResume() {
		SDKAgent.onResume(mActivity);
		MobclickAgent.onResume(mActivity);
	}

	public void onPause() {
		SDKAgent.onPause(mActivity);
		MobclickAgent.onPause(mActivity);
	}

	public void onStop() {
		GooglePlaySocial.getInstance().clientDisconnect();
	}

	public void onDestroy() {

		GooglePlayBillingUtil.getInstance().onDestroy();
	}

	/**
	 * Native exitApp runs first, while the activity and instance are still set. Clearing them
	 * afterwards makes later static calls that use getOpMain() fail.
	 */
	public void finish() {
		exitApp();
		mActivity = null;
		opMain = null;
	}

	public static void callSignin() {
		// Requires both an instance and its activity. The connect is then posted to the UI thread.
		if (getOpMain() != null && getOpMain().getMainActivity()!= null) {
			getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					GooglePlaySocial.getInstance().clientConnet();
				}
			});
		}
	}

	public static void callSignOut() {
		GooglePlaySocial.callSignOut();
	}

	public static void callRank() {
		if (getOpMain() != null && getOpMain().getMainActivity()!= null) {
			getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					GooglePlaySocial.callRank();
				}
			});
		}
	}

	public static void callToAchievements() {
		if (getOpMain() != null) {
			getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					GooglePlaySocial.callAchievements();
				}
			});
		}
	}

	public static void callSubmitRankInfo(String leaderboardId, int rank) {
		GooglePlaySocial.callSubmitRankInfo(leaderboardId, rank);
	}

	public static void callAchievementsUnlock(String achievements) {
		GooglePlaySocial.callAchievementsUnlock(achievements);
	}

	public static boolean callIsVideoReady() {
		return SDKAgent.hasVideo(null);
	}

	public static void callVideoPlay() {
		// Playback is attempted only when the SDK reports a video ready, so calling this with none
		// loaded does nothing.
		if (SDKAgent.hasVideo(null)) {
			SDKAgent.showVideo(null);
		}
	}



	public static void showlog() {
		System.out.print("come in opjni");
	}


	public static boolean hasOffer() {
		return SDKAgent.hasOffer(null);
	}

	public static void callOferrwallPlay() {
		SDKAgent.showOffer(getOpMain().getMainActivity(), null);
	}

	public static void callOnRewardAwaken() {

	}

	public static void callStartRewardAwaken() {
		SDKAgent.exeActiveTaskReward();
	}

	/**
	 * Implemented in native code. In this class, coinsReward is called from both reward listeners
	 * and exitApp from finish().
	 */
	public static native void OnlineParamValue(String consumableSkuJson);

	public static native void coinsReward(int coins);

	public static native void coinsRewardByTapjoy(int coins);

	public static native void paySucc(String skuID);

	public static native void signSucc();

	public static native void signOutSucc();

	public static native void exitApp();

	/**
	 * Counts every gameResultAd call, whatever the page.
	 */
	static int pause_count = 0;

	/**
	 * Maps the page name to an ad location and requests both interstitial variants for it. An
	 * unrecognized page shows no interstitial. The native ad is shown only when one is ready and
	 * showNative is 1, using the same sizing as showNativeAdByPostion.
	 */
	public static void gameResultAd(String whichpage, float ratio,int showNative){

		pause_count++;

		if (whichpage.equals("PAGE_SUCCESS")) {
			callShowInterstitial("success");
			callShowInterstitialByAfter("success");
		} else if (whichpage.equals("PAGE_PAUSE")) {
			callShowInterstitial("pause");
			callShowInterstitialByAfter("pause");
		} else if (whichpage.equals("PAGE_FAIL")) {
			callShowInterstitial("failed");
			callShowInterstitialByAfter("failed");
		}

		if(usableNativeAds()&&showNative==1){

			concealBanner();
			DisplayMetrics dis = getOpMain().getMainActivity().getResources().getDisplayMetrics();

			int widthPixels = dis.widthPixels;
			int heightPixels = dis.heightPixels;

			int height=(int)(heightPixels*ratio-0.1875*widthPixels);
			int width=(int)(1.28f*height);
			int positionY=(int)(0.1875 * widthPixels);
			if(width>widthPixels){
				height=(int) (widthPixels / 1.28f);
				width=widthPixels;
			}

			SDKAgent.showNative(getOpMain().getMainActivity(), width, height, -1, positionY,null);

		}

	}
	

}
