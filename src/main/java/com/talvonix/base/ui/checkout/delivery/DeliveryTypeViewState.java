package com.talvonix.base.ui.checkout.delivery;

/**
 * Has no commands, because DeliveryTypeView declares no methods.
 */
public class DeliveryTypeViewState extends com.arellomobile.mvp.viewstate.MvpViewState<DeliveryTypeView>
        implements DeliveryTypeView {}
