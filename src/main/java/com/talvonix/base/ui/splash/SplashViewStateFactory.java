package com.talvonix.base.ui.splash;

import com.a.a.h;
import com.a.a.l;

public class SplashViewStateFactory extends l {
    @Override
    public com.a.a.b.a_2<? extends h> a() {
        // Each call builds a new, separate view state.
        return new SplashViewState();
    }
}
