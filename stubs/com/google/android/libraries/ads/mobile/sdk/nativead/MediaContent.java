package com.google.android.libraries.ads.mobile.sdk.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.libraries.ads.mobile.sdk.common.VideoController;

/** Stand-in for the ad SDK's native ad media content. */
public interface MediaContent {

    float getAspectRatio();

    float getCurrentTime();

    float getDuration();

    boolean getHasVideoContent();

    Drawable getMainImage();

    VideoController getVideoController();

    void setMainImage(Drawable drawable);
}
