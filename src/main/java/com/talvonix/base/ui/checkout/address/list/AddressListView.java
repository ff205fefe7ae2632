/*
 * View contract for the address list; removeItem receives the position of a deleted row.
 */
package com.talvonix.base.ui.checkout.address.list;

import com.talvonix.base.ui.common.BaseView;

public interface AddressListView extends BaseView {
    void removeItem(int i);
}
