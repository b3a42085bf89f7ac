/*
 * Shared constants for the app: a debug flag, a UI alpha value, a store link prefix, and string
 * keys, most of them paired with a default value, for ad placements, ad types and share text.
 */
package com.evridor;

public interface Const {

    public static final boolean DEBUG = false;

    /**
     * This field is declared without final, but interface fields are implicitly public, static and
     * final, so it is a constant like the others.
     */
    public static String NATIVEID = "nativeid";

    public static final int ALPHA_QUIT_UI = 200;

    public static final String SHARE_TITLE = "share_title";

    public static final String SHARE_TEXT = "share_text";

    /**
     * OpMain appends the app's package name to this prefix to build the store page URI it opens
     * for rating and embeds in share text.
     */
    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";

    public static final String ADMOB_BANNER_UNIT_ID = "adMobBannerId";

    public static final String ADMOB_BANNER_UNIT_ID_DEFAULT = "";

    public static final String ADMOB_INTERSTITIAL_UNIT_ID = "adMobInterstitialId";

    public static final String ADMOB_INTERSTITIAL_UNIT_ID_DEFAULT = "";

    public static final String PLAYHAVEN_DEFAULT_PLACEMENT = "default";

    public static final String CHARTBOOST_APP_ID = "chartboostAppId";

    public static final String CHARTBOOST_APP_ID_DEFAULT = "";

    public static final String CHARTBOOST_APP_SIGN = "chartboostAppSign";

    public static final String CHARTBOOST_APP_SIGN_DEFAULT = "";

    public static final String KEY_VIDEO = "video";

    public static final String KEY_FB = "fb";

    public static final String KEY_CB = "cb";

    public static final String KEY_ADMOB = "admob";

    public static final String KEY_AIRPUSH = "airpush";

    public static final String BANNER = "banner";

    public static final String NATIVE = "native";

    public static final String POPUP = "popup";

    public static final String MYID = "myid";

    public static final String FIRST = "first";

}
