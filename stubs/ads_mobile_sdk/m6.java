package ads_mobile_sdk;

import android.view.View;

import java.lang.ref.WeakReference;

/** Stand-in for the ad SDK's ad session: starting one adds it to the registry {@link n6#c}. */
public class m6 {
    public final WeakReference<View> c;

    public m6(View adView) {
        c = new WeakReference<>(adView);
        if (n6.c == null) {
            n6.c = new n6();
        }
        n6.c.b.add(this);
    }
}
