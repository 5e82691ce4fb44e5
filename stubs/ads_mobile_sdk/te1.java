package ads_mobile_sdk;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.ads.mobile.sdk.common.VideoController;

/** Stand-in for the ad SDK's native ad media state. */
public class te1 {
    public it1 a;
    /** The drawable assigned by setMainImage. */
    public Drawable b;
    /** The main image set by setMainImage. */
    public Drawable c;
    public VideoController d;
    /** Whether the ad has video. */
    public boolean e;
}
