package ads_mobile_sdk;

/** Stand-in for the ad SDK's kinds of network failure. */
public enum wd1 {
    NETWORK_ERROR
}
