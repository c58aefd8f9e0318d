package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad service's request builder.
 */
public final class d_2 {

    /** Builds the request. */
    public c a() {
        return new c();
    }
}
