/*
 * Stream filter that lets a list of positions pass only when it has at least one element; the
 * shared INSTANCE holds no state.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class NonEmptyListPredicate<T>
implements Predicate<List<Positions>> {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    NonEmptyListPredicate() {
    }

    @Override
    public final boolean test(List<Positions> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        // Exclusive-or with true negates isEmpty.
        return list.isEmpty() ^ true;
    }
}
