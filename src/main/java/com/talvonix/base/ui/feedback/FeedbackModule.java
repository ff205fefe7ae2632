package com.talvonix.base.ui.feedback;

import com.a.a.b.a_2;
import com.a.a.h;
import com.a.a.l;

public class FeedbackModule extends l {
    /**
     * Creates a new FeedbackViewImpl on every call and caches nothing.
     */
    @Override
    public a_2<? extends h> a() {
        return new FeedbackViewImpl();
    }
}
