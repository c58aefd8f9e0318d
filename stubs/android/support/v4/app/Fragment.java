package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, resting on the framework's android.app.Fragment,
 * whose members under the same names the project calls and overrides.
 */
public class Fragment extends android.app.Fragment {
}
