package com.talvonix.base.ui.catalog2;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the presenter bindings for FavoriteFragment. Here that is exactly one, for its
 * presenter field of type CatalogPresenter.
 */
public class PositionsPresenterBinder extends PresenterBinder<FavoriteFragment> {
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
    public List<PresenterField<FavoriteFragment>> getPresenterFields() {
        // A new list is built on each call, so a caller changing it does not affect later calls.
        List<PresenterField<FavoriteFragment>> presenterBindings = new ArrayList<>();

        presenterBindings.add(new PresenterBinding());

        return presenterBindings;
    }

    /**
     *  Presenter binding for the com.talvonix.base.ui.catalog2.CatalogPresenter field of
     * target view class: com.talvonix.base.ui.catalog2.FavoriteFragment
     */
    public class PresenterBinding extends PresenterField<FavoriteFragment> {
        /**
         *  Constructor
         */
        @SuppressWarnings("unchecked")
        public PresenterBinding() {
            // "presenter" and CatalogPresenter.class describe the field and type that a() assigns.
            // Keep them in step with the cast there.
            super("presenter", PresenterType.LOCAL, null, CatalogPresenter.class);
        }

        /**
         *  Inject presenter to the field in the target class
         */
        @Override
        public void bind(FavoriteFragment target, MvpPresenter presenter) {
            ((FavoriteFragment) target).presenter = (CatalogPresenter) presenter;
        }

        /**
         *  Get the presenter from the target class
         */
        @Override
        public MvpPresenter<?> providePresenter(FavoriteFragment target) {
            return ((FavoriteFragment) target).getPresenterInstance();
        }
    }
}
