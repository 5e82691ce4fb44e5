package org.chromium.support_lib_boundary;

/** Stand-in for Chromium's boundary interface of the speculative loading config. */
public interface SpeculativeLoadingConfigBoundaryInterface {

    int getMaxPrefetches();

    int getMaxPrerenders();

    int getPrefetchTTLSeconds();
}
