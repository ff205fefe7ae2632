package com.talvonix.base.ui.web;

import com.talvonix.base.ui.common.BaseView;

/**
 * The payment page's view (WebActivity): told whether the completed-order url confirmed the order.
 */
public interface WebFragmentView extends BaseView {
    void onOrderSuccess();

    void onOrderError();
}
