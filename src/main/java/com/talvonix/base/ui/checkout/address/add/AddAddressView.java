/*
 * Screen callbacks for adding an address: suggestion results, success with the saved address,
 * failure, a prompt to pick from the list, and an availability flag through setDadataAvailable.
 */
package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.model.remote.response.UserProfile;
import com.talvonix.base.ui.common.BaseView;

public interface AddAddressView extends BaseView {
    void showAddressSuggestions(SuggestionsResponse responses);
    void afterSuccessAddNewAddress(UserProfile.Address response);
    void setDadataAvailable(boolean available);
    void needSelectAddressFromList();
    void afterErrorAddNewAddress();
}
