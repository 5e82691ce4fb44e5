package ads_mobile_sdk;

import okhttp3.Call;

/** Stand-in for the ad SDK's record of the call a result came from. */
public class o11 {
    public final Call a;

    public o11(Call a) {
        this.a = a;
    }
}
