package android.support.v4.a;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Stand-in for the support library's Loader under its short names, resting on the framework's
 * loaders: each framework call is handed to the short name the project overrides.
 */
public abstract class m extends AsyncTaskLoader<Object> {

    public m(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(Object data) {
        b(data);
    }

    /** Delivers a result to the registered listener. */
    public void b(Object data) {
        super.deliverResult(data);
    }

    @Override
    protected void onStartLoading() {
        j();
    }

    protected void j() {
        super.onStartLoading();
    }

    @Override
    protected void onStopLoading() {
        m();
    }

    protected void m() {
        super.onStopLoading();
    }

    @Override
    protected void onReset() {
        o();
    }

    protected void o() {
        super.onReset();
    }

    public void k() {
        forceLoad();
    }

    public boolean p() {
        return takeContentChanged();
    }

    public boolean h() {
        return isReset();
    }

    public boolean f() {
        return isStarted();
    }
}
