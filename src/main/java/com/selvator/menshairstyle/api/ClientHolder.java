package com.selvator.menshairstyle.api;

import com.a.a.m;

class ClientHolder {

    /**
     * Created when ClientHolder is first loaded, that is, on the first getInstance call.
     */
    static final YouTubeClient instance = new YouTubeClient(m.a);

}
