package ads_mobile_sdk;

import java.util.List;

/** Stand-in for the ad SDK's proto builder: {@code b} is the message being built. */
public class au0 {
    public cu0 b;
    private boolean built;

    public au0(cu0 b) {
        this.b = b;
    }

    /** Copies the message before a change once it has been built, so built messages stay as they were. */
    public final void b() {
        if (built) {
            b = b.clone();
            built = false;
        }
    }

    public final cu0 a() {
        built = true;
        return b;
    }

    public static void a(Iterable<?> values, List list) {
        for (Object value : values) {
            list.add(value);
        }
    }
}
