/*
 * Function object that CatalogPresenter.recalculateBalance passes to ExtensionsKt.ifNotNull
 * together with the selected promo. invoke casts its argument to Positions and adds that
 * position's price, once and with no quantity factor, to the captured balance object.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.data.model.local.BucketBalance;
import com.talvonix.base.data.model.remote.response.Positions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Adds the price of the given position to the bucket balance. */
final class BucketBalanceUpdater extends Lambda
        implements Function1 {
    /**
     * May be null when no balance is stored. It is the same object the presenter saves afterwards,
     * so the change made here is part of the saved total.
     */
    final BucketBalance bucketBalance;

    @Override
    public Object invoke(Object o) {
        addPositionToBalance((Positions) o);
        return Unit.INSTANCE;
    }

    /**
     * A null captured balance makes this do nothing, and a balance value that reads null throws
     * NullPointerException. Example: balance 500 and price 120 give 620.
     */
    public final void addPositionToBalance(Positions it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        BucketBalance obj = this.bucketBalance;
        if (obj != null) {
            BucketBalance bucketBalance1 = this.bucketBalance;
            Integer current = null;
            if (bucketBalance1 != null) {
                current = bucketBalance1.getBalance();
            }
            if (current == null) {
                Intrinsics.throwNpe();
            }
            obj.setBalance(current.intValue() + it.getPrice());
        }
    }

    BucketBalanceUpdater(BucketBalance bucketBalance) {
        super(1);
        this.bucketBalance = bucketBalance;
    }
}
