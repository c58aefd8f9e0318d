package com.parse.g;

import android.os.AsyncTask;

import oauth.signpost.http.HttpParameters;

/**
 * Exchanges the verifier off the main thread, then reports the result on the main thread.
 */
class d extends AsyncTask<Void, Void, HttpParameters> {

    final c b;
    final String a;

    private Throwable c;

    d(c owner, String verifier) {
        this.b = owner;
        this.a = verifier;
    }

    @Override
    protected HttpParameters doInBackground(Void... params) {
        try {
            b.a.c.retrieveAccessToken(b.a.d, a);
        } catch (Throwable e) {
            // The error is kept rather than thrown so that onPostExecute, on the main thread, can
            // report it.
            c = e;
        }
        // Runs even after a failure; onPostExecute checks the stored error before using the token.
        return b.a.c.getResponseParameters();
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
        b.a.e.show();
    }

    @Override protected void onPostExecute(HttpParameters token) {
        super.onPostExecute(token);
        try {
            if (c != null) {
                b.a.a.onFailure(c);
            } else {
                // Reading screen_name or user_id from the token may throw; that is reported as a
                // failure and skips onSuccess.
                try {
                    b.a.f.c(b.a.d.getToken());
                    b.a.f.d(b.a.d.getTokenSecret());
                    b.a.f.f(token.getFirst("screen_name"));
                    b.a.f.e(token.getFirst("user_id"));
                } catch (Throwable e) {
                    b.a.a.onFailure(e);
                    return;
                }
                b.a.a.onSuccess(b.a.f);
            }
        } finally {
            // The progress dialog is dismissed on every path, including the early return.
            b.a.e.dismiss();
        }
    }
}
