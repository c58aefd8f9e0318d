package com.parse.f;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.basic.DefaultOAuthConsumer;

/**
 * Stand-in for the bundled SDK's OAuth consumer, handing on to signpost's.
 */
public class a {

    final OAuthConsumer consumer;

    public a(String consumerKey, String consumerSecret) {
        consumer = new DefaultOAuthConsumer(consumerKey, consumerSecret);
    }

    /** The token. */
    public String a() {
        return consumer.getToken();
    }

    /** The token secret. */
    public String b() {
        return consumer.getTokenSecret();
    }
}
