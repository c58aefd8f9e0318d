package android.support.v4.a;

import android.content.Context;

/**
 * Stand-in for the support library's AsyncTaskLoader: loads in the background through the
 * framework's AsyncTaskLoader that m rests on.
 */
public abstract class a_2 extends m {

    public a_2(Context context) {
        super(context);
    }

    @Override
    public Object loadInBackground() {
        return d();
    }

    /** Loads in the background. */
    public abstract Object d();

    @Override
    public void onCanceled(Object data) {
        a(data);
    }

    /** A load was canceled with this result. */
    public void a(Object data) {
        super.onCanceled(data);
    }

    /** Cancels the current load. */
    public boolean b() {
        return cancelLoad();
    }
}
