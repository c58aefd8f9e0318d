package android.support.v7.widget;

/**
 * Stand-in for the support SearchView's submit listener.
 */
public interface aq {

    /** The query was submitted. */
    boolean g_();
}
