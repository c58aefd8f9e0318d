package com.parse.f.c;

import oauth.signpost.http.HttpParameters;

/**
 * Stand-in for the bundled SDK's HTTP parameters, handing on to signpost's.
 */
public class a_2 {

    private final HttpParameters parameters;

    public a_2(HttpParameters parameters) {
        this.parameters = parameters;
    }

    /** The value of this parameter. */
    public String b(String key) {
        return parameters.getFirst(key);
    }
}
