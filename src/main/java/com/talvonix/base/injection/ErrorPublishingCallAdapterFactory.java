/*
 * Wraps the adapters of Retrofit's RxJava2CallAdapterFactory: Retrofit calls get() for each
 * service method's return type, the rx factory builds the real adapter, and the wrapper adds an
 * error step only around Observable results. Other adapted types pass through unchanged, so their
 * failures are neither converted nor published.
 */
package com.talvonix.base.injection;

import com.talvonix.base.data.common.ErrorPresenter;
import com.talvonix.base.data.error.ApiException2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2 call adapters whose failures become an ApiException2 (NETWORK, HTTP or UNEXPECTED). Each
 * one is published through ErrorPresenter.publishError, which the resumed BaseActivity shows, and
 * then handed on to the caller.
 */
final class ErrorPublishingCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory rxFactory = RxJava2CallAdapterFactory.create();
    private final ErrorPresenter errorPresenter;

    ErrorPublishingCallAdapterFactory(ErrorPresenter errorPresenter) {
        this.errorPresenter = errorPresenter;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rxFactory.get(returnType, annotations, retrofit);
        // Null means the rx factory cannot handle this return type; returning null lets Retrofit
        // try its other call adapter factories.
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(final Call<Object> call) {
                Object adapted = adapter.adapt(call);
                // Single, Completable, Maybe and Flowable results are returned here without the
                // error step.
                if (!(adapted instanceof Observable)) {
                    return adapted;
                }
                return ((Observable<Object>) adapted).onErrorResumeNext(new Function<Throwable, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Throwable error) {
                        // The error is published first and then re-emitted, so the subscriber's
                        // onError receives the ApiException2, not the original HttpException or
                        // IOException.
                        ApiException2 apiError = toApiException(error, call, retrofit);
                        errorPresenter.publishError(apiError);
                        return Observable.error(apiError);
                    }
                });
            }
        };
    }

    private static ApiException2 toApiException(Throwable error, Call<?> call, Retrofit retrofit) {
        // HttpException comes from a non-2xx response, so the URL and response go into the
        // exception; an IOException is a transport failure; anything else falls to fromThrowable.
        if (error instanceof HttpException) {
            return ApiException2.Companion.fromHttpResponse(call.request().url().toString(), ((HttpException) error).response(), retrofit);
        }
        if (error instanceof IOException) {
            return ApiException2.Companion.fromIOException((IOException) error);
        }
        return ApiException2.Companion.fromThrowable(error);
    }
}
