/*
 * Loads active orders from the data manager and passes each result to the view state's
 * showActiveOrders, or passes the error message to showError. loadActiveOrders subscribes to
 * pollActiveOrders and keeps its own Disposable, which onDestroy disposes before the base class
 * cleans up. refreshActiveOrders subscribes to getActiveOrders and hands that subscription to
 * addDisposable.
 */
package com.talvonix.base.ui.order.list;

import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

public final class ActiveOrdersPresenter extends BasePresenter<ActiveOrdersView>{

    private io.reactivex.disposables.Disposable disposable;

    public void loadActiveOrders(){
        disposable = getDataManager().pollActiveOrders()
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(activeOrders -> getViewState().showActiveOrders(activeOrders), error ->{
                        getViewState().showError(error.getMessage());
                        error.printStackTrace();});
    }

    public void refreshActiveOrders(){
        addDisposable(getDataManager().getActiveOrders()
                .compose(SchedulersTransformer.INSTANCE.getTransformer())
                .subscribe(activeOrders -> getViewState().showActiveOrders(activeOrders), error ->{
                    getViewState().showError(error.getMessage());
                    error.printStackTrace();
                }));
    }

    @Override
    public void onDestroy() {
        // The field is null when loadActiveOrders was never called.
        if(disposable != null) {
            disposable.dispose();
        }

        super.onDestroy();
    }
}
