package ads_mobile_sdk;

/** Stand-in for the ad SDK's byte string. */
public class zt3 {
    public final byte[] a;

    public zt3(byte[] a) {
        this.a = a;
    }

    public byte a(int i) {
        return a[i];
    }
}
