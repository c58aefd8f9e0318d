package com.a.a;

import com.squareup.otto.ThreadEnforcer;

/**
 * Stand-in for Otto's ThreadEnforcer under its short name.
 */
public interface m extends ThreadEnforcer {

    /** Allows the bus to be used from any thread. */
    m a = ThreadEnforcer.ANY::enforce;
}
