package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import oauth.signpost.OAuth;
import oauth.signpost.http.HttpParameters;

/**
 * Plain stand-in for the sign-in service of the web-login example and tests, on a loopback port:
 * the OAuth 1.0a request-token, authorize and access-token steps. The sign-in page signs in the one
 * user the server is made with, no signature is checked, and a verifier it did not issue for the
 * request token is refused.
 */
public class SignInServer {

    private final HttpServer server;
    private final String userId;
    private final String screenName;
    // Handlers run one at a time on the server's dispatcher thread.
    private final Map<String, String> callbacks = new HashMap<>();
    private final Map<String, String> verifiers = new HashMap<>();
    private int issued;

    public SignInServer(String userId, String screenName) throws IOException {
        this.userId = userId;
        this.screenName = screenName;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/request_token", this::requestToken);
        server.createContext("/oauth/authorize", this::authorize);
        server.createContext("/oauth/access_token", this::accessToken);
        server.start();
    }

    /** The URL of this path on this server. */
    public String url(String path) {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void requestToken(HttpExchange exchange) throws IOException {
        HttpParameters oauth = OAuth.oauthHeaderToParamsMap(exchange.getRequestHeaders().getFirst("Authorization"));
        String token = "request-" + (++issued);
        callbacks.put(token, oauth.getFirst(OAuth.OAUTH_CALLBACK, true));
        reply(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=secret-" + token
                + "&oauth_callback_confirmed=true");
    }

    // The sign-in page: signs the user in and redirects to the callback with a verifier.
    private void authorize(HttpExchange exchange) throws IOException {
        String token = OAuth.decodeForm(exchange.getRequestURI().getRawQuery()).getFirst(OAuth.OAUTH_TOKEN);
        String callback = callbacks.remove(token);
        if (callback == null) {
            reply(exchange, 400, "unknown request token");
            return;
        }
        String verifier = "verifier-" + (++issued);
        verifiers.put(verifier, token);
        // No sign-in page is shown: a real OAuth 1.0a provider asks the user to sign in and
        // approve, while this redirects at once.
        exchange.getResponseHeaders().set("Location",
                OAuth.addQueryParameters(callback, OAuth.OAUTH_TOKEN, token, OAuth.OAUTH_VERIFIER, verifier));
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private void accessToken(HttpExchange exchange) throws IOException {
        HttpParameters oauth = OAuth.oauthHeaderToParamsMap(exchange.getRequestHeaders().getFirst("Authorization"));
        String token = verifiers.remove(oauth.getFirst(OAuth.OAUTH_VERIFIER, true));
        if (token == null || !token.equals(oauth.getFirst(OAuth.OAUTH_TOKEN, true))) {
            reply(exchange, 401, "verifier refused");
            return;
        }
        String access = "access-" + (++issued);
        reply(exchange, 200, "oauth_token=" + access + "&oauth_token_secret=secret-" + access
                + "&user_id=" + OAuth.percentEncode(userId) + "&screen_name=" + OAuth.percentEncode(screenName));
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
