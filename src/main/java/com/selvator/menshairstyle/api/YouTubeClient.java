/*
 * An Otto event bus shared through getInstance. It returns the instance ClientHolder creates the
 * first time the holder class is initialized.
 */
package com.selvator.menshairstyle.api;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public class YouTubeClient extends Bus {

    YouTubeClient(ThreadEnforcer enforcer) {
        super(enforcer);
    }

    public static YouTubeClient getInstance() {
        return ClientHolder.instance;
    }

}
