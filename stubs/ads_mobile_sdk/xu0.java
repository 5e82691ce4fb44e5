package ads_mobile_sdk;

import okhttp3.Response;

/** Stand-in for the ad SDK's successful network result. */
public class xu0 {
    public final Response a;

    public xu0(Response a) {
        this.a = a;
    }
}
