package com.talvonix.base.ui.order.list;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the one presenter binding for ActiveOrdersActivity.
 */
public class ActiveOrdersActivityPresenterBinder extends i<ActiveOrdersActivity> {

    @Override
    public List<com.a.a.a.a_2<ActiveOrdersActivity>> a() {
        List<com.a.a.a.a_2<ActiveOrdersActivity>> presenterBinders = new ArrayList<>();
        presenterBinders.add(new ActiveOrdersActivityPresenterBinding());
        return presenterBinders;
    }

    public class ActiveOrdersActivityPresenterBinding extends com.a.a.a.a_2<ActiveOrdersActivity> {

        public ActiveOrdersActivityPresenterBinding() {
            // "presenter" is the name of the target field in ActiveOrdersActivity.
            super("presenter", com.a.a.a.b_2.LOCAL, null,
                  ActiveOrdersPresenter.class);
        }

        @Override
        public void a(ActiveOrdersActivity target, com.a.a.f presenter) {
            // Writes the field directly. The cast throws if a presenter of another type is passed
            // in.
            target.presenter = (ActiveOrdersPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(ActiveOrdersActivity target) {
            return target.getPresenter();
        }

    }

}
