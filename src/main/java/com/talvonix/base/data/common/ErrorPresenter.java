/*
 * Turns an ApiException2 into feedback on the current BaseActivity. It hides the progress dialog,
 * then, depending on the error kind and HTTP status, shows a network error, shows a generic
 * snackbar, logs the user out, or does nothing. handleError stores the activity in view, and the
 * display helpers use that view afterwards, so handleError needs to run first. logout clears the
 * stored token and user and posts a Loading result on the event bus. publishError forwards an
 * error to bus subscribers without touching the view.
 */
package com.talvonix.base.data.common;

import android.content.Context;

import com.talvonix.base.R;
import com.talvonix.base.data.Results;
import com.talvonix.base.data.error.ApiException2;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.util.RxBus;

import retrofit2.Response;

import javax.net.ssl.HttpsURLConnection;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorPresenter {
    /**
     * Replaced on each handleError call from the passed context and kept afterwards, so it refers
     * to the most recent activity that reported an error.
     */
    private BaseActivity view;
    private final RxBus eventBus;
    private final PreferenceStore preferencesHelper;

    private final void showGenericError() {
        if (this.view != null) {
            this.view.showSnackbarRes(R.string.error_something_went_wrong);
        }
    }

    private final void handleHttpError(ApiException2 retrofitException) {
        Response response = retrofitException.getResponse();
        if (response == null) {
            Intrinsics.throwNpe();
        }
        // Only 500 and 403 are acted on: 500 shows the generic message and 403 logs out. Any other
        // status, such as 404, returns with nothing shown.
        switch (response.code()) {
            case HttpsURLConnection.HTTP_INTERNAL_ERROR: /*500*/
                showGenericError();
                return;
            case HttpsURLConnection.HTTP_FORBIDDEN: /*403*/
                logout();
                return;
            default:
                return;

        }
    }

    private final void showNetworkError(ApiException2 retrofitException) {
        this.view.showNetworkError();
    }

    /**
     * Clears both the API token and the user, then posts Results.Loading for bus subscribers. It
     * does not use the view, so it works even before any handleError call.
     */
    public final void logout() {
        this.preferencesHelper.clearApiToken();
        this.preferencesHelper.clearUser();
        this.eventBus.post(new Results.Loading());
    }

    public final void handleError(Context context, ApiException2 retrofitException) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(retrofitException, "retrofitException");
        // The context must be a BaseActivity; any other Context type makes this cast throw
        // ClassCastException.
        this.view = (BaseActivity)context;
        BaseActivity currentView = this.view;
        if (this.view != null) {
            currentView.showProgressDialog(false);
        }

        // NETWORK errors go straight to the network message; other kinds are first checked for a
        // response.
        if (retrofitException.getKind() != ApiException2.ErrorKind.NETWORK) {
            Response response = retrofitException.getResponse();
            if (response == null) {
                this.handleUnexpectedError(retrofitException); return;
            }

            // A 504 status is treated as a network problem too. Example: kind HTTP with status 504
            // falls through to showNetworkError, while HTTP 500 goes to handleHttpError and shows
            // the generic snackbar. A kind other than HTTP or UNEXPECTED returns with no message.
            if (response.code() != 504) {
                if (retrofitException.getKind() == ApiException2.ErrorKind.HTTP) {
                    this.handleHttpError(retrofitException);
                } else if (retrofitException.getKind() == ApiException2.ErrorKind.UNEXPECTED) {
                    this.handleUnexpectedError(retrofitException);
                }

                return;
            }
        }

        this.showNetworkError(retrofitException);
    }

    public final void publishError(ApiException2 response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        this.eventBus.post(new Results.ErrorWrapper(response));
    }

    /**
     * Relies on view having been set by an earlier handleError call; without one, nothing is
     * shown.
     */
    public final void handleUnexpectedError(ApiException2 exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        BaseActivity currentView = this.view;
        if (this.view != null) {
            currentView.showSnackbarRes(R.string.error_something_went_wrong);
        }

    }

    public ErrorPresenter(RxBus mRxEventBus, PreferenceStore mPreferencesHelper) {
        Intrinsics.checkParameterIsNotNull(mRxEventBus, "mRxEventBus");
        Intrinsics.checkParameterIsNotNull(mPreferencesHelper, "mPreferencesHelper");
        this.eventBus = mRxEventBus;
        this.preferencesHelper = mPreferencesHelper;
    }
}
