package ads_mobile_sdk;

/** Stand-in for an ad SDK marker type. */
public final class pj0 {
}
