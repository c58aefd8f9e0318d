package android.support.v4.app;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.a.m;

/**
 * Stand-in for the support library's loader manager, handing on to the framework's LoaderManager.
 */
public class ap {

    private final LoaderManager manager;

    ap(LoaderManager manager) {
        this.manager = manager;
    }

    /** Inits the loader with this id, or reuses the one that has it. */
    public m a(int id, Bundle args, aq callbacks) {
        return (m) manager.initLoader(id, args, frameworkCallbacks(callbacks));
    }

    /** Starts a new loader with this id, replacing the one that has it. */
    public m b(int id, Bundle args, aq callbacks) {
        return (m) manager.restartLoader(id, args, frameworkCallbacks(callbacks));
    }

    private static LoaderManager.LoaderCallbacks<Object> frameworkCallbacks(final aq callbacks) {
        return new LoaderManager.LoaderCallbacks<Object>() {
            @Override
            public Loader<Object> onCreateLoader(int id, Bundle args) {
                return callbacks.a(id, args);
            }

            @Override
            public void onLoadFinished(Loader<Object> loader, Object data) {
                callbacks.a((m) loader, data);
            }

            @Override
            public void onLoaderReset(Loader<Object> loader) {
                callbacks.a((m) loader);
            }
        };
    }
}
