package login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.webkit.CookieSyncManager;

import com.parse.g.a;
import com.parse.g.b;
import com.parse.g.e;
import com.selvator.menshairstyle.StartHome;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import standin.SignInServer;

/**
 * The web-login callbacks as their caller uses them, against the sign-in stand-in on a loopback
 * port: builds the login, takes a request token, follows the sign-in page to its redirect as the
 * web flow would, hands the redirect to the login's handler and prints the outcome.
 * Run it with: mvn -q test -Dtest=LoginExample
 */
@RunWith(RobolectricTestRunner.class)
public class LoginExample {

    /**
     * Sent as the callback when the request token is taken, so the sign-in page's redirect starts
     * with this URL.
     */
    public static final String CALLBACK_URL = "menshairstyle://signed-in";

    @Test
    public void signIn() throws Exception {
        SignInServer service = new SignInServer("1001", "hair_fan");
        // A one-element array, because the anonymous callback can only capture an effectively
        // final local.
        final String[] outcome = new String[1];
        OAuthProvider provider = provider(service);
        OAuthConsumer consumer = new DefaultOAuthConsumer("example-key", "example-secret");
        b login = newLogin(provider, consumer, new a() {
            @Override
            public void onSuccess(Object result) {
                e account = (e) result;
                outcome[0] = "Signed in as " + account.getScreenName() + ", user id " + account.getUserId();
            }

            @Override
            public void onFailure(Throwable error) {
                outcome[0] = "Sign-in failed: " + error;
            }

            @Override
            public void onCancel() {
                outcome[0] = "Sign-in cancelled";
            }
        }, new e());
        // The outcome can arrive only after main-looper work runs, so the wait below is needed
        // before printing.
        login.flowResultHandler().onComplete(signInRedirect(provider, consumer));
        StartHome.idleUntil(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return outcome[0] != null;
            }
        });
        // Prints "null" if no callback ran within the 10 seconds.
        System.out.println(outcome[0]);
        service.stop();
    }

    /** The OAuth provider of the sign-in service. */
    public static OAuthProvider provider(SignInServer service) {
        return new DefaultOAuthProvider(service.url("/oauth/request_token"), service.url("/oauth/access_token"),
                service.url("/oauth/authorize"));
    }

    /** A login through the provider for the consumer, with a progress dialog in a new activity. */
    public static b newLogin(OAuthProvider provider, OAuthConsumer consumer, a callback, e account) {
        // The progress dialog needs an activity context; this plain activity serves only that.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The web flow's page makes the cookie manager that the handler syncs.
        CookieSyncManager.createInstance(activity);
        return new b(callback, provider, consumer, new ProgressDialog(activity), account);
    }

    /** Takes a request token and follows the sign-in page to the URL it redirects to. */
    public static String signInRedirect(OAuthProvider provider, OAuthConsumer consumer) throws Exception {
        // retrieveRequestToken returns the sign-in page URL with the new request token in it.
        HttpURLConnection page = (HttpURLConnection) new URL(provider.retrieveRequestToken(consumer, CALLBACK_URL)).openConnection();
        // Redirects are not followed, so the Location header itself is read. It carries the
        // callback URL and its verifier.
        page.setInstanceFollowRedirects(false);
        // Null when the page answers without a redirect.
        return page.getHeaderField("Location");
    }
}
