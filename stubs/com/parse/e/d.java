package com.parse.e;

/**
 * Stand-in for the bundled SDK's web-login flow handler: told how the sign-in page ended.
 */
public interface d {

    /** The page failed to load. */
    void onError(int code, String description, String failingUrl);

    /** The page redirected to the callback URL. */
    void onComplete(String url);

    /** The user closed the page. */
    void onCancel();
}
