package com.parse.g;

import android.app.ProgressDialog;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

/**
 * Stand-in for the bundled SDK's login in progress: what the web-login handlers c and d report to.
 */
public class b {

    final a callback;
    final OAuthProvider provider;
    final OAuthConsumer consumer;
    final ProgressDialog progressDialog;
    final e account;

    public b(a callback, OAuthProvider provider, OAuthConsumer consumer, ProgressDialog dialog, e account) {
        this.callback = callback;
        this.provider = provider;
        this.consumer = consumer;
        this.progressDialog = dialog;
        this.account = account;
    }

    /** The handler to give the web flow, told how the sign-in page ended. */
    public com.parse.e.d flowResultHandler() {
        return new c(this);
    }
}
