package com.talvonix.base.ui.catalog.details;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter binding for PositionDetailsActivity. The returned list always holds
 * exactly one entry.
 */
public class PositionDetailsPresenterBinder extends i<PositionDetailsActivity> {
    @Override
    public List<com.a.a.a.a_2<PositionDetailsActivity>> a() {
        List<com.a.a.a.a_2<PositionDetailsActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Presenter Binding for {@link PositionDetailsPresenter PositionDetailsPresenter's} injection
     * into {@link PositionDetailsActivity}
     */
    public class PresenterBinding extends com.a.a.a.a_2 {

        public PresenterBinding() {
            // "presenter" is the name of the activity field that setPresenter writes.
            super("presenter", com.a.a.a.b_2.LOCAL, null, PositionDetailsPresenter.class);
        }

        @Override
        public void a(Object target, com.a.a.f presenter) {
            // The casts throw ClassCastException if a different target or presenter type is passed
            // in.
            this.setPresenter((PositionDetailsActivity) target, (PositionDetailsPresenter) presenter);
        }

        @Override
        public com.a.a.f b(Object target) {
            return this.getPresenter((PositionDetailsActivity) target);
        }

        public void setPresenter(PositionDetailsActivity target, PositionDetailsPresenter presenter) {
            target.presenter = presenter;
        }

        public PositionDetailsPresenter getPresenter(PositionDetailsActivity target) {
            // Reads through getPresenterSafe, while setPresenter writes the field directly.
            return target.getPresenterSafe();

        }
    }
}
