package com.google.android.libraries.ads.mobile.sdk.internal.nativead;

import ads_mobile_sdk.te1;

/** Stand-in for the ad SDK's native ad, which holds its media state. */
public class InternalNativeAd {
    public final te1 a;

    public InternalNativeAd(te1 a) {
        this.a = a;
    }

    public te1 o() {
        return a;
    }
}
