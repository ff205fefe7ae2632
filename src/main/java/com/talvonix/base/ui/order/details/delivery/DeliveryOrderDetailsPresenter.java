package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.CourierCoordinates;
import com.talvonix.base.data.model.remote.response.OrderStatus;
import com.talvonix.base.ui.presenter.BasePresenter;
import com.talvonix.base.util.SchedulersTransformer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DeliveryOrderDetailsPresenter extends BasePresenter<DeliveryOrderDetailsView> {
    private io.c.b.b_2 orderSubscription;
    private io.c.b.b_2 pickupOrderSubscription;
    private io.c.b.b_2 courierPositionSubscription;


    /**
     * Every mapped order with id 0 opens feedback instead of being shown, including a real match
     * when orderId itself is 0.
     */
    public final void loadPickupOrder(final int orderId) {
        pickupOrderSubscription = getDataManager().pollActiveOrders()
                .b((io.c.d.e_2) new io.c.d.e_2() {
                    // Picks the first order with the requested id, or an empty order when none matches
                    @Override
                    public Object a(Object o) {
                        List<OrderStatus> it = (List<OrderStatus>) o;
                        Collection<OrderStatus> matching = new ArrayList<>();
                        for (OrderStatus orderStatus : it) {
                            if (orderStatus.getId() == orderId) {
                                matching.add(orderStatus);
                            }
                        }

                        List<OrderStatus> matchingList = (List<OrderStatus>) matching;
                        return matchingList.isEmpty() ? new OrderStatus()
                                : (OrderStatus) b.a.g.c(matchingList);
                    }
                })
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a((io.c.d.d_2) new io.c.d.d_2<OrderStatus>() {
                    @Override
                    public final void a(OrderStatus orderStatus) {
                        if (orderStatus.getId() == 0) {
                            DeliveryOrderDetailsPresenter.this.getView().openFeedback();
                        } else {
                            DeliveryOrderDetailsPresenter.this.getView().showPickupOrder(orderStatus);
                        }
                    }
                }, (io.c.d.d_2) new io.c.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // getMessage() may be null, and that null is passed to showSnackbar
                        // unchanged.
                        DeliveryOrderDetailsPresenter.this.getView().showSnackbar(it.getMessage());
                        it.printStackTrace();
                    }
                });
    }

    /**
     * Coordinates arrive as strings; only when both lat and lng are empty does the view get
     * position 0,0.
     */
    public final void loadCourierPosition(int orderId) {
        courierPositionSubscription = getDataManager().pollCourierCoordinates(orderId)
                .a(SchedulersTransformer.INSTANCE.getTransformer())
                .a((io.c.d.d_2) new io.c.d.d_2<CourierCoordinates>() {
                    @Override
                    public final void a(CourierCoordinates coordinates) {
                        // A non-null error string goes to the snackbar and no position update is
                        // sent.
                        if (coordinates.getError() == null) {
                            String lat = coordinates.getLat();
                            Boolean latEmpty;
                            if (lat != null) {
                                latEmpty = lat.length() == 0;
                            } else {
                                latEmpty = null;
                            }

                            // A null lat reaches b.d.b.f.a() here; if that returns, unboxing
                            // latEmpty below throws NullPointerException.
                            if (latEmpty == null) {
                                b.d.b.f.a();
                            }

                            // An empty lat with a non-empty lng, or the reverse, goes on to
                            // parsing, where Double.parseDouble("") throws NumberFormatException.
                            if (latEmpty) {
                                String lng = coordinates.getLng();
                                Boolean lngEmpty;
                                if (lng != null) {
                                    lngEmpty = lng.length() == 0;
                                } else {
                                    lngEmpty = null;
                                }

                                if (lngEmpty == null) {
                                    b.d.b.f.a();
                                }

                                if (lngEmpty) {
                                    DeliveryOrderDetailsPresenter.this.getView().updateCourierPosition(0.0D, 0.0D);
                                    return;
                                }
                            }

                            DeliveryOrderDetailsView view = DeliveryOrderDetailsPresenter.this.getView();
                            String latValue = coordinates.getLat();
                            Double latitude;
                            if (latValue != null) {
                                // Example: "55.75" parses to 55.75; a non-numeric string throws
                                // NumberFormatException inside this callback.
                                latitude = Double.parseDouble(latValue);
                            } else {
                                latitude = null;
                            }

                            if (latitude == null) {
                                b.d.b.f.a();
                            }

                            double latitudeValue = latitude.doubleValue();
                            String lngValue = coordinates.getLng();
                            Double longitude = null;
                            if (lngValue != null) {
                                longitude = Double.parseDouble(lngValue);
                            }

                            if (longitude == null) {
                                b.d.b.f.a();
                            }

                            view.updateCourierPosition(latitudeValue, longitude.doubleValue());
                        } else {
                            DeliveryOrderDetailsPresenter.this.getView().showSnackbar(coordinates.getError());
                        }
                    }
                }, (io.c.d.d_2) new io.c.d.d_2<Throwable>() {
                    @Override
                    public final void a(Throwable it) {
                        // Any stream error moves the courier marker to 0,0 and shows no message.
                        DeliveryOrderDetailsPresenter.this.getView().updateCourierPosition(0.0D, 0.0D);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Each subscription is disposed only if its load method has run; otherwise the field is
        // still null.
        io.c.b.b_2 subscription = orderSubscription;
        if (subscription != null) {
            subscription.a();
        }

        subscription = pickupOrderSubscription;
        if (subscription != null) {
            subscription.a();
        }

        subscription = courierPositionSubscription;
        if (subscription != null) {
            subscription.a();
        }

        // All subscriptions are disposed before the base class's onDestroy runs.
        super.onDestroy();
    }

}
