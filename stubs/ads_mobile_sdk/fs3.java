package ads_mobile_sdk;

/** Stand-in for the ad SDK's size: {@code b} width, {@code c} height. */
public class fs3 {
    public final int b;
    public final int c;

    public fs3(int b, int c) {
        this.b = b;
        this.c = c;
    }
}
