/*
 * Mode screen presenter: loadConfig hands the stored configuration from the preference store to
 * the attached view, and logout clears the cart and then saves a null current order.
 */
package com.talvonix.base.ui.mode;

import com.talvonix.base.data.model.remote.request.OrderEnvelope;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.BasePresenter;

public final class ModeSelectPresenter extends BasePresenter<ModeSelectView> {

    public final void loadConfig() {
        ModeSelectView view = getView();
        PreferenceStore preferenceHelper = getPreferenceHelper();
        view.showConfig(preferenceHelper.getConfiguration());
    }

    public final void logout() {
        getDataManager().clearCart();
        getPreferenceHelper().saveCurrentOrder((OrderEnvelope) null);
    }

}
