package com.parse.g;

import android.app.ProgressDialog;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

/**
 * Stand-in for the bundled SDK's login in progress: what the web-login handlers c and d report to.
 */
public class b {

    final a a;
    final OAuthProvider c;
    final OAuthConsumer d;
    final ProgressDialog e;
    final e f;

    public b(a callback, OAuthProvider provider, OAuthConsumer consumer, ProgressDialog dialog, e account) {
        this.a = callback;
        this.c = provider;
        this.d = consumer;
        this.e = dialog;
        this.f = account;
    }

    /** The handler to give the web flow, told how the sign-in page ended. */
    public com.parse.e.d a() {
        return new c(this);
    }
}
