/*
 * Makes an Observable run its subscription work on the RxJava io scheduler and deliver its items
 * on the Android main thread; one shared INSTANCE serves every element type through
 * SchedulersTransformer.
 */
package com.talvonix.base.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements mechanism of io-main thread change
 */
final class IoMainTransformer<T> implements ObservableTransformer<T, T> {
    public final static IoMainTransformer INSTANCE = new IoMainTransformer();

    public final Observable<T> applySchedulers(Observable<T> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        // subscribeOn chooses where the source runs, and observeOn chooses where the operators and
        // subscribers below it receive items.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return this.applySchedulers(upstream);
    }
}
