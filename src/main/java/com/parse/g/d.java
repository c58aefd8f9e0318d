/*
 * Trades the verifier for an access token on a background thread while a progress dialog is shown.
 * doInBackground never throws: it stores any Throwable in error. On the UI thread, onPostExecute
 * then reports that error, or copies the token, secret, screen_name and user_id into the account
 * and reports success. The dialog is dismissed on every path.
 */
package com.parse.g;

import android.os.AsyncTask;

import oauth.signpost.http.HttpParameters;

class d extends AsyncTask<Void, Void, HttpParameters> {

    final c handler;
    final String verifier;

    private Throwable error;

    d(c handler, String verifier) {
        this.handler = handler;
        this.verifier = verifier;
    }

    @Override
    protected HttpParameters doInBackground(Void... params) {
        try {
            handler.login.provider.retrieveAccessToken(handler.login.consumer, verifier);
        } catch (Throwable e) {
            error = e;
        }
        // This also runs when retrieval threw. onPostExecute checks error first, so these
        // parameters are ignored in that case.
        return handler.login.provider.getResponseParameters();
    }

    @Override protected void onPreExecute() {
        super.onPreExecute();
        handler.login.progressDialog.show();
    }

    @Override protected void onPostExecute(HttpParameters token) {
        super.onPostExecute(token);
        try {
            if (error != null) {
                handler.login.callback.onFailure(error);
            } else {
                try {
                    handler.login.account.setAuthToken(handler.login.consumer.getToken());
                    handler.login.account.setAuthTokenSecret(handler.login.consumer.getTokenSecret());
                    handler.login.account.setScreenName(token.getFirst("screen_name"));
                    handler.login.account.setUserId(token.getFirst("user_id"));
                } catch (Throwable e) {
                    handler.login.callback.onFailure(e);
                    // The finally block still runs after this return, so the dialog is dismissed
                    // here too.
                    return;
                }
                handler.login.callback.onSuccess(handler.login.account);
            }
        } finally {
            handler.login.progressDialog.dismiss();
        }
    }
}
