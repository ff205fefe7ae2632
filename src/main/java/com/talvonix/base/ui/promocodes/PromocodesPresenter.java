/*
 * Presenter for the promocodes screen; adds nothing to BasePresenter.
 */
package com.talvonix.base.ui.promocodes;

import com.talvonix.base.ui.presenter.BasePresenter;

public final class PromocodesPresenter extends BasePresenter<PromocodesView> {
}
