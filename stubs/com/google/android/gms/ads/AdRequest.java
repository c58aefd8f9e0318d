package com.google.android.gms.ads;

/**
 * Plain stand-in for the ad service's ad request.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Plain stand-in for the ad service's request builder.
     */
    public static final class Builder {

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
