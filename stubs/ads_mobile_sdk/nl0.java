package ads_mobile_sdk;

/** Stand-in for the ad SDK's proto extension registry; the messages here have no extensions. */
public final class nl0 {
    private static final nl0 EMPTY = new nl0();

    public static nl0 a() {
        return EMPTY;
    }
}
