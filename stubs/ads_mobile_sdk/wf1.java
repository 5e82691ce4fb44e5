package ads_mobile_sdk;

import android.graphics.drawable.Drawable;

/** Stand-in for the ad SDK's native ad image: {@code d} width, {@code e} height, -1 unknown. */
public class wf1 {
    public Drawable a;
    public int d = -1;
    public int e = -1;
}
