package com.google.android.libraries.ads.mobile.sdk.common;

/** Stand-in for the ad SDK's video controller. */
public class VideoController {
}
