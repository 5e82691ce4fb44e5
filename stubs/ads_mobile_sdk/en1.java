package ads_mobile_sdk;

import java.util.Map;

/** Stand-in for the ad SDK's attestation arguments. */
public class en1 {
    public final Map<String, String> a;

    public en1(Map<String, String> a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
