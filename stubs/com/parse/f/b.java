package com.parse.f;

import com.parse.f.c.a_2;

import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthProvider;

/**
 * Stand-in for the bundled SDK's OAuth provider, handing on to signpost's.
 */
public class b {

    private final OAuthProvider provider;

    public b(String requestTokenUrl, String accessTokenUrl, String authorizeUrl) {
        provider = new DefaultOAuthProvider(requestTokenUrl, accessTokenUrl, authorizeUrl);
    }

    /** Takes a request token for the consumer and returns the sign-in page's URL. */
    public String a(a consumer, String callbackUrl) throws Exception {
        return provider.retrieveRequestToken(consumer.consumer, callbackUrl);
    }

    /** Exchanges the verifier for the consumer's access token. */
    public void b(a consumer, String verifier) throws Exception {
        provider.retrieveAccessToken(consumer.consumer, verifier);
    }

    /** The parameters of the last response, beside the token. */
    public a_2 a() {
        return new a_2(provider.getResponseParameters());
    }
}
