package ads_mobile_sdk;

import android.content.Context;

/** Stand-in for the ad SDK instance: {@code b} is the one started, {@code a} the Context it started with. */
public class ib1 {
    public static ib1 b;
    public final Context a;

    public ib1(Context a) {
        this.a = a;
    }
}
