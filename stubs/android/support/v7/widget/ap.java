package android.support.v7.widget;

/**
 * Stand-in for the support SearchView's query text listener.
 */
public interface ap extends aq {

    /** The query text changed. */
    boolean a(String newText);
}
