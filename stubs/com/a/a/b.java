package com.a.a;

import com.squareup.otto.Bus;

/**
 * Stand-in for Otto's Bus under its short name, handing on to Otto.
 */
public class b extends Bus {

    public b(m enforcer) {
        super(enforcer);
    }
}
