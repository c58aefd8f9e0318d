package android.support.v4.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.os.Bundle;

/**
 * Stand-in for the support library's activity options, handing on to ActivityOptions.
 */
public class e {

    private final ActivityOptions options;

    private e(ActivityOptions options) {
        this.options = options;
    }

    /** Options for a scene transition from this activity. */
    public static e a(Activity activity) {
        return new e(ActivityOptions.makeSceneTransitionAnimation(activity));
    }

    /** The options as a Bundle for startActivity. */
    public Bundle a() {
        return options.toBundle();
    }
}
