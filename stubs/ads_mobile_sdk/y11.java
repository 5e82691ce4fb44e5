package ads_mobile_sdk;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the ad SDK's HTTP request: uri, verb, headers and body. */
public class y11 {
    public final Uri a;
    public final String b;
    public final Map<String, String> c;
    public final byte[] d;

    public y11(Uri a, String b, Map<String, String> c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
