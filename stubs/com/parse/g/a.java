package com.parse.g;

/**
 * Stand-in for the bundled SDK's login callback, which the caller implements.
 */
public interface a {

    void onSuccess(Object result);

    void onFailure(Throwable error);

    void onCancel();
}
