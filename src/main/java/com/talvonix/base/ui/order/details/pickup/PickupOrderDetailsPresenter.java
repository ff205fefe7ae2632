package com.talvonix.base.ui.order.details.pickup;

import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import io.c.b.b_2;
import io.c.d.d_2;
import io.c.d.e_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PickupOrderDetailsPresenter extends BasePresenter<PickupOrderDetailsView> {
    public final void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public final void loadOrder(final int orderId) {

        // Keeps only the order with this id from each polled list. The subscription is kept in a
        // field so that f() can dispose it.
        loadSubscription = getDataManager().pollActiveOrders().b((e_2) new OrderByIdFilter(orderId)).a(SchedulersTransformer.INSTANCE.getTransformer()).a((d_2) new d_2<OrderStatus>() {

            @Override
            public final void a(OrderStatus orderStatus) {
                // Id 0 leads to feedback instead of the order details. OrderByIdFilter yields a
                // new OrderStatus when nothing in the list matches.
                if (orderStatus.getId() == 0) {
                    c().openFeedback();
                } else {
                    c().showPickupOrder(orderStatus);
                }
            }
        }, (d_2) new d_2<Throwable>() {

            @Override
            public final void a(Throwable it) {
                c().showError(it.getMessage());
                it.printStackTrace();
            }
        });
    }

    public final void confirmPickup() {
        // Uses the id stored by setOrderId, not the one given to loadOrder. If setOrderId was
        // never called, this id is 0.
        b_2 subscription = getDataManager().cancelOrder(this.orderId).a(SchedulersTransformer.INSTANCE.getTransformer()).a((d_2) it -> c().successPickupOrder(), (d_2) PrintStackTraceConsumer.INSTANCE);
        b.d.b.f.a(subscription, "dataManager.orderPickupR\u2026race()\n                })");
        // This subscription is tracked through addDisposable, not through the fields that f()
        // disposes itself.
        this.addDisposable(subscription);
    }

    @Override
    public void f() {
        b_2 subscription = orderSubscription;
        if (subscription != null) {
            subscription.a();
        }
        subscription = loadSubscription;
        if (subscription != null) {
            subscription.a();
        }
        // The subscriptions held in fields are disposed before the base teardown runs.
        super.f();
    }

    private int orderId;
    private b_2 loadSubscription;
    private b_2 orderSubscription;

    /** Picks the first order with the given id, or an empty order when none matches. **/
    static final class OrderByIdFilter<T, R>
    implements e_2 {
        final int orderId;

        @Override
        public Object a(Object o) {
            return findOrder((List) o);
        }

        public final OrderStatus findOrder(List<OrderStatus> it) {
            b.d.b.f.b(it, "it");
            Collection<OrderStatus> matching = new ArrayList<>();
            for (OrderStatus orderStatus : it) {
                if (orderStatus.getId() == this.orderId) {
                    matching.add(orderStatus);
                }
            }
            List<OrderStatus> list = (List<OrderStatus>) matching;
            // An empty or unmatched list still gives an OrderStatus, never null, so the subscriber
            // always gets a value.
            return list.isEmpty() ? new OrderStatus() : (OrderStatus) b.a.g.c(list);
        }

        OrderByIdFilter(int n) {
            this.orderId = n;
        }
    }

    static final class PrintStackTraceConsumer<T>
    implements d_2<Throwable> {
        public static final PrintStackTraceConsumer INSTANCE = new PrintStackTraceConsumer();

        @Override
        public final void a(Throwable it) {
            it.printStackTrace();
        }
    }
}
