package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;

/**
 * Stand-in for the support library's loader callbacks.
 */
public interface aq {

    /** Creates the loader for this id. */
    m a(int id, Bundle args);

    /** The loader finished with this result. */
    void a(m loader, Object data);

    /** The loader was reset. */
    void a(m loader);
}
