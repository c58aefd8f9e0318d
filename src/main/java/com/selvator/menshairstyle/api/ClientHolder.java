/*
 * Holds one YouTubeClient, created when this class first initializes, that allows use from any
 * thread.
 */
package com.selvator.menshairstyle.api;

import com.squareup.otto.ThreadEnforcer;

class ClientHolder {

    static final YouTubeClient instance = new YouTubeClient(ThreadEnforcer.ANY);

}
