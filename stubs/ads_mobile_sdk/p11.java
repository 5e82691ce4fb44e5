package ads_mobile_sdk;

import okhttp3.Call;

/** Stand-in for the ad SDK's record of the call a result came from. */
public class p11 {
    public final Call a;

    public p11(Call a) {
        this.a = a;
    }
}
