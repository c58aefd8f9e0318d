/*
 * Handles the result of a web login page. An error is passed to the login's callback as a failure,
 * and a cancel is passed on as a cancel. When the page completes, its URL is checked for an
 * oauth_verifier, which a d task then uses in the background.
 */
package com.parse.g;

import android.net.Uri;
import android.webkit.CookieSyncManager;

import com.parse.e.f;

/**
 * Callback for the web login flow, routing each outcome to the login's callback.
 */
class c implements com.parse.e.d {

    final b login;

    c(b login) {
        this.login = login;
    }

    @Override
    public void onError(int code, String description, String failingUrl) {
        login.callback.onFailure(new f(code, description, failingUrl));
    }

    @Override
    public void onComplete(String url) {
        // Cookies from the login pages are flushed to storage before the URL is read.
        CookieSyncManager.getInstance().sync();
        Uri uri = Uri.parse(url);
        String verifier = uri.getQueryParameter("oauth_verifier");
        // A finished page with no oauth_verifier query parameter counts as the user cancelling,
        // not as a failure.
        if (verifier == null) {
            login.callback.onCancel();
        } else {
            new d(this, verifier).execute();
        }
    }

    @Override
    public void onCancel() {
        login.callback.onCancel();
    }
}
