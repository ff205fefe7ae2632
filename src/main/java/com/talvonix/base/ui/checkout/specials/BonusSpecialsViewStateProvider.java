package com.talvonix.base.ui.checkout.specials;

import com.a.a.h;
import com.a.a.l;

/**
 * Returns a new view state on every call, so none is shared.
 */
public class BonusSpecialsViewStateProvider extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        return new BonusSpecialsViewState();
    }
}
