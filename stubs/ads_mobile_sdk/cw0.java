package ads_mobile_sdk;

/** Stand-in for the ad SDK's event field. */
public class cw0 {
    public final int number;

    public cw0(int number) {
        this.number = number;
    }
}
