package com.talvonix.base.ui.main;

import com.a.a.b.a_2;
import com.a.a.h;
import com.a.a.l;

/**
 * Supplies the view state for {@link MainView}.
 */

public class MainSettings extends l {

    @Override
    public a_2<? extends h> a() {
        // Returns a new MainViewState on every call; no state is shared between calls.
        return new MainViewState();
    }
}
