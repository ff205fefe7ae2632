/*
 * Loads one pickup order and confirms its pickup, sending each outcome to the view state.
 * loadOrder subscribes to the data manager's active-order stream, narrows every emitted list to
 * one order with OrderByIdFilter, and either shows it or opens feedback. confirmPickup marks the
 * order whose id setOrderId stored. Failures on both paths become a snackbar message plus a
 * printed stack trace, and onDestroy disposes the held subscriptions.
 */
package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PickupOrderDetailsPresenter extends BasePresenter<PickupOrderDetailsView> {
    /**
     * Stores the id that confirmPickup sends. loadOrder filters by its own argument and leaves
     * this field unchanged, so this must be called before confirming.
     */
    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public final void loadOrder(final int orderId) {

        // Every list emitted by pollActiveOrders becomes a single OrderStatus before it reaches
        // the view. The disposable is kept in loadSubscription so that onDestroy can dispose it.
        loadSubscription = getDataManager().pollActiveOrders().map((Function) new OrderByIdFilter(orderId)).compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe((Consumer) new Consumer<OrderStatus>() {

            @Override
            public final void accept(OrderStatus orderStatus) {
                // An id of 0 is treated as no order, so the screen opens feedback instead of
                // showing details.
                if (orderStatus.getId() == 0) {
                    getViewState().openFeedback();
                } else {
                    getViewState().showPickupOrder(orderStatus);
                }
            }
        }, (Consumer) new Consumer<Throwable>() {

            @Override
            public final void accept(Throwable it) {
                getViewState().showSnackbar(it.getMessage());
                it.printStackTrace();
            }
        });
    }

    public final void confirmPickup() {
        // Success carries no data, so the view only learns that marking succeeded.
        Disposable subscription = getDataManager().markOrder(this.orderId).compose(SchedulersTransformer.INSTANCE.getTransformer()).subscribe((Consumer) it -> getViewState().successPickupOrder(), (Consumer<Throwable>) it -> {
            getViewState().showSnackbar(it.getMessage());
            it.printStackTrace();
        });
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscription, "dataManager.orderPickupR\u2026race()\n                })");
        // Unlike loadSubscription, this disposable is handed to addDisposable and is not disposed
        // in this class's onDestroy.
        this.addDisposable(subscription);
    }

    @Override
    public void onDestroy() {
        // Both fields are null-checked because either may be unassigned when the presenter is
        // destroyed. super.onDestroy runs last.
        Disposable subscription = orderSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = loadSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    private int orderId;
    private Disposable loadSubscription;
    private Disposable orderSubscription;

    /** Picks the first order with the given id, or an empty order when none matches. **/
    static final class OrderByIdFilter<T, R>
    implements Function {
        final int orderId;

        @Override
        public Object apply(Object o) {
            return findOrder((List) o);
        }

        /**
         * Every match is collected before the first one is taken, so duplicates resolve in list
         * order. For example, ids [5, 7, 5] with orderId 5 give two matches, and the first is
         * returned. With no match, a new OrderStatus is returned.
         */
        public final OrderStatus findOrder(List<OrderStatus> it) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
            Collection<OrderStatus> matching = new ArrayList<>();
            for (OrderStatus orderStatus : it) {
                if (orderStatus.getId() == this.orderId) {
                    matching.add(orderStatus);
                }
            }
            List<OrderStatus> list = (List<OrderStatus>) matching;
            return list.isEmpty() ? new OrderStatus() : (OrderStatus) kotlin.collections.CollectionsKt.first(list);
        }

        OrderByIdFilter(int n) {
            this.orderId = n;
        }
    }

    /**
     * A shared, stateless consumer that only prints the throwable's stack trace.
     */
    static final class PrintStackTraceConsumer<T>
    implements Consumer<Throwable> {
        public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

        @Override
        public final void accept(Throwable it) {
            it.printStackTrace();
        }
    }
}
