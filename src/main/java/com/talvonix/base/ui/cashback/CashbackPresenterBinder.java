package com.talvonix.base.ui.cashback;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of CashbackActivity that are filled from outside; here there is only
 * "presenter".
 */
public class CashbackPresenterBinder extends i<CashbackActivity> {

    @Override
    public List<com.a.a.a.a_2<CashbackActivity>> a() {
        List<com.a.a.a.a_2<CashbackActivity>> components = new ArrayList<>();
        components.add(new CashbackPresenterField());
        return components;
    }

    public class CashbackPresenterField extends com.a.a.a.a_2<CashbackActivity> {

        public CashbackPresenterField() {
            // The name "presenter" and the class CashbackPresenter must match the activity's field
            // and its type.
            super("presenter", com.a.a.a.b_2.LOCAL, null, com.talvonix.base.ui.cashback.CashbackPresenter.class);
        }

        @Override
        public void a(CashbackActivity target, com.a.a.f presenter) {
            // Writes the field directly, which is why it is public.
            target.presenter = (com.talvonix.base.ui.cashback.CashbackPresenter) presenter;
        }

        @Override
        public com.a.a.f<?> b(CashbackActivity target) {
            return target.getPresenter();
        }
    }
}
