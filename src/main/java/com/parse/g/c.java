package com.parse.g;

import android.net.Uri;
import android.webkit.CookieSyncManager;

import com.parse.e.f;

/**
 * Callback for the web login flow, routing each outcome to the listener held by the owner's field
 * a.
 */
class c implements com.parse.e.d {

    final b a;

    c(b owner) {
        this.a = owner;
    }

    @Override
    public void a(int level, String description, String failingUrl) {
        a.a.onFailure(new f(level, description, failingUrl));
    }

    @Override
    public void a(String url) {
        CookieSyncManager.getInstance().sync();
        Uri uri = Uri.parse(url);
        String verifier = uri.getQueryParameter("oauth_verifier");
        // A redirect without an oauth_verifier query parameter is treated as the user cancelling,
        // not as a failure.
        if (verifier == null) {
            a.a.onCancel();
        } else {
            // The verifier exchange runs off the main thread in an AsyncTask.
            new d(this, verifier).execute();
        }
    }

    @Override
    public void a() {
        a.a.onCancel();
    }
}
