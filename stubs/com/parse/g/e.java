package com.parse.g;

/**
 * Stand-in for the bundled SDK's signed-in account.
 */
public class e {

    private String authToken;
    private String authTokenSecret;
    private String userId;
    private String screenName;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAuthTokenSecret(String authTokenSecret) {
        this.authTokenSecret = authTokenSecret;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthTokenSecret() {
        return authTokenSecret;
    }

    public String getUserId() {
        return userId;
    }

    public String getScreenName() {
        return screenName;
    }
}
