package com.a.b;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for Picasso under its short name, handing on to Picasso.
 */
public class ak {

    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The shared instance. */
    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    /** Starts a request for the image at this URL. */
    public bc a(String path) {
        return new bc(picasso.load(path));
    }
}
