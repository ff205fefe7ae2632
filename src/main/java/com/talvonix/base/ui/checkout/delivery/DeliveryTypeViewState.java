package com.talvonix.base.ui.checkout.delivery;

/**
 * Has no commands, because DeliveryTypeView declares no methods.
 */
public class DeliveryTypeViewState extends com.a.a.b.a_2<DeliveryTypeView>
        implements DeliveryTypeView {}
