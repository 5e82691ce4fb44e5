package ads_mobile_sdk;

/** Stand-in for the ad SDK's failed network result. */
public abstract class pu0 {
}
