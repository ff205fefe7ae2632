package com.talvonix.base.ui.catalog2;

import com.a.a.f;
import com.a.a.i;
import com.a.a.a.a_2;
import com.a.a.a.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for FavoriteFragment. Here that is exactly one, for its
 * presenter field of type CatalogPresenter.
 */
public class PositionsPresenterBinder extends i<FavoriteFragment> {
    /**
     *  Constructor
     */
    public PositionsPresenterBinder() {
        super();
    }

    /**
     *  Produce the list of presenter bindings for the target view.
     */
    @Override
    public List<a_2<FavoriteFragment>> a() {
        // A new list is built on each call, so a caller changing it does not affect later calls.
        List<a_2<FavoriteFragment>> presenterBindings = new ArrayList<>();

        presenterBindings.add(new PresenterBinding());

        return presenterBindings;
    }

    /**
     *  Presenter binding for the com.talvonix.base.ui.catalog2.CatalogPresenter field of
     * target view class: com.talvonix.base.ui.catalog2.FavoriteFragment
     */
    public class PresenterBinding extends a_2<FavoriteFragment> {
        /**
         *  Constructor
         */
        @SuppressWarnings("unchecked")
        public PresenterBinding() {
            // "presenter" and CatalogPresenter.class describe the field and type that a() assigns.
            // Keep them in step with the cast there.
            super("presenter", b_2.LOCAL, null, CatalogPresenter.class);
        }

        /**
         *  Inject presenter to the field in the target class
         */
        @Override
        public void a(FavoriteFragment target, f presenter) {
            ((FavoriteFragment) target).presenter = (CatalogPresenter) presenter;
        }

        /**
         *  Get the presenter from the target class
         */
        @Override
        public f<?> b(FavoriteFragment target) {
            return ((FavoriteFragment) target).getPresenterInstance();
        }
    }
}
