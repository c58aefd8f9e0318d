package com.parse.e;

/**
 * Stand-in for the bundled SDK's web-login flow error: a page that failed to load.
 */
public class f extends Exception {

    public final int code;
    public final String failingUrl;

    public f(int code, String description, String failingUrl) {
        super(description);
        this.code = code;
        this.failingUrl = failingUrl;
    }
}
