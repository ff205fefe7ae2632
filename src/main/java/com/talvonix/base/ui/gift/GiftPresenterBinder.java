package com.talvonix.base.ui.gift;

import com.a.a.a.a_2;
import com.a.a.a.b_2;
import com.a.a.f;
import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

public class GiftPresenterBinder extends i<GiftActivity> {

    @Override
    public List<a_2<GiftActivity>> a() {
        List<a_2<GiftActivity>> presenterBindings = new ArrayList<>();
        presenterBindings.add(new PresenterBinding());
        return presenterBindings;
    }

    /**
     * Binds GiftPresenter to GiftActivity.giftPresenter by direct field access, so that field must
     * stay visible in this package.
     */
    public class PresenterBinding extends a_2 {

        public PresenterBinding() {
            // "giftPresenter" matches the target field's name.
            super("giftPresenter", b_2.LOCAL, null, GiftPresenter.class);
        }

        @Override
        public void a(Object target, f presenter) {
            setPresenter((GiftActivity) target, presenter);
        }

        @Override
        public f b(Object target) {
            return getPresenter((GiftActivity) target);
        }

        public void setPresenter(GiftActivity target, f presenter) {
            target.giftPresenter = (GiftPresenter) presenter;
        }

        public f<?> getPresenter(GiftActivity target) {
            return target.getGiftPresenterChecked();
        }
    }
}
