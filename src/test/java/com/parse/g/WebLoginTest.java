/*
 * Checks each way the web login can end by driving a fresh login's flow result handler with
 * redirects or page errors against a local sign-in server. Success must fill the account with the
 * user and the consumer's access token. A verifier the server refuses must fail with
 * OAuthNotAuthorizedException, and a redirect without a verifier must cancel. A page error must
 * fail while carrying its code, description and URL.
 */
package com.parse.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selvator.menshairstyle.StartHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import login.LoginExample;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.exception.OAuthNotAuthorizedException;
import standin.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    /** Records how the login ended. */
    static class Outcome implements a {
        /**
         * Names the callback that fired (success, failure or cancel), and stays null until one
         * does.
         */
        String kind;
        /**
         * Holds the success result or the failure's Throwable; a cancel leaves it null.
         */
        Object result;

        @Override
        public void onSuccess(Object result) {
            kind = "success";
            this.result = result;
        }

        @Override
        public void onFailure(Throwable error) {
            kind = "failure";
            result = error;
        }

        @Override
        public void onCancel() {
            kind = "cancel";
        }
    }

    private SignInServer service;
    private OAuthProvider provider;
    private OAuthConsumer consumer;
    private Outcome outcome;
    private b login;

    /**
     * Runs before each test, so every test gets its own server, consumer tokens, outcome and
     * dialog.
     */
    @Before
    public void startLogin() throws Exception {
        service = new SignInServer("1001", "hair_fan");
        provider = LoginExample.provider(service);
        consumer = new DefaultOAuthConsumer("example-key", "example-secret");
        outcome = new Outcome();
        login = LoginExample.newLogin(provider, consumer, outcome, new e());
    }

    @After
    public void stopService() {
        service.stop();
    }

    private void finish(String redirect) throws InterruptedException {
        login.flowResultHandler().onComplete(redirect);
        // The result arrives after background work, so the main looper runs until a callback
        // fires; in either case the progress dialog must then be dismissed.
        StartHome.idleUntil(() -> outcome.kind != null);
        assertTrue(shadowOf(login.progressDialog).hasBeenDismissed());
    }

    @Test
    public void signInFillsTheAccount() throws Exception {
        finish(LoginExample.signInRedirect(provider, consumer));
        assertEquals("success", outcome.kind);
        e account = (e) outcome.result;
        assertEquals("hair_fan", account.getScreenName());
        assertEquals("1001", account.getUserId());
        // After the exchange the consumer holds the access token, and the server forms that
        // token's secret by prefixing its value with secret-.
        assertEquals(consumer.getToken(), account.getAuthToken());
        assertEquals("secret-" + consumer.getToken(), account.getAuthTokenSecret());
        assertTrue(consumer.getToken().startsWith("access-"));
    }

    @Test
    public void verifierTheServiceRefusedIsAFailure() throws Exception {
        String redirect = LoginExample.signInRedirect(provider, consumer);
        // Only the verifier's value changes, up to the next ampersand, so the rest of the redirect
        // stays valid.
        finish(redirect.replaceFirst("oauth_verifier=[^&]+", "oauth_verifier=forged"));
        assertEquals("failure", outcome.kind);
        assertTrue(outcome.result instanceof OAuthNotAuthorizedException);
    }

    @Test
    public void redirectWithoutVerifierCancels() {
        // No idling here, because the test expects the cancel to be reported before onComplete
        // returns.
        login.flowResultHandler().onComplete(LoginExample.CALLBACK_URL + "?denied=request-1");
        assertEquals("cancel", outcome.kind);
    }

    @Test
    public void pageErrorIsAFailureWithItsCodeDescriptionAndUrl() {
        login.flowResultHandler().onError(-2, "net::ERR_NAME_NOT_RESOLVED", service.url("/oauth/authorize"));
        assertEquals("failure", outcome.kind);
        com.parse.e.f error = (com.parse.e.f) outcome.result;
        assertEquals(-2, error.code);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", error.getMessage());
        assertEquals(service.url("/oauth/authorize"), error.failingUrl);
    }
}
