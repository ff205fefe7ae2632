package com.talvonix.base.ui.web;

import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WebActivity's presenter: when the payment page reaches the completed-order url, it requests that
 * url itself and tells the view whether the server confirmed the order (a successful answer).
 */
public final class PageLoader extends BasePresenter<WebFragmentView> {
    public OkHttpClient client;

    private boolean loading;

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void loadUrl(final String url) {
        addDisposable(Observable.fromCallable(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                return response.isSuccessful();
            }
        }).compose(SchedulersTransformer.<Boolean>getTransformer()).subscribe(confirmed -> {
            loading = false;
            getViewState().showProgressDialog(false);
            if (confirmed) {
                getViewState().onOrderSuccess();
            } else {
                getViewState().onOrderError();
            }
        }, error -> {
            loading = false;
            getViewState().showProgressDialog(false);
            getViewState().onOrderError();
        }));
    }
}
