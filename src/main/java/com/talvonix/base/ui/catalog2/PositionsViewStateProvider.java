package com.talvonix.base.ui.catalog2;

import com.a.a.h;
import com.a.a.l;
import com.a.a.b.a_2;

public class PositionsViewStateProvider extends l {
    /**
     * Constructor
     */
    public PositionsViewStateProvider() {
        super();
    }

    /**
     * Create a new view state
     */
    @Override
    public a_2<? extends h> a() {
        // Each call creates a new PositionsViewState, so no two callers share one.
        return new PositionsViewState();
    }
}
