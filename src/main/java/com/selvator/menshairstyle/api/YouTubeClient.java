package com.selvator.menshairstyle.api;

import com.a.a.m;

/**
 * Single shared client, reached through getInstance.
 */
public class YouTubeClient extends com.a.a.b {

    YouTubeClient(m config) {
        super(config);
    }

    public static YouTubeClient getInstance() {
        return ClientHolder.instance;
    }

}
