package com.a.b;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for Picasso's RequestCreator under a short name, handing on to it.
 */
public class bc {

    private final RequestCreator request;

    bc(RequestCreator request) {
        this.request = request;
    }

    /** Shows this drawable until the image has loaded. */
    public bc a(int placeholder) {
        request.placeholder(placeholder);
        return this;
    }

    /** Loads the image into this view. */
    public void a(ImageView target) {
        request.into(target);
    }
}
