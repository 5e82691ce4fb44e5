package ads_mobile_sdk;

/** Stand-in for the ad SDK's ad formats. */
public enum u8 {
    APP_OPEN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED
}
