package com.talvonix.base.ui.catalog.details;

import com.a.a.h;
import com.a.a.l;

/**
 * Gives each screen a new PositionDetailsViewState.
 */
public class PositionDetailsViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new PositionDetailsViewState();
    }
}
