/*
 * Presenter with no members of its own; all of its behavior is inherited from BasePresenter.
 */
package com.talvonix.base.ui.checkout.specials;

import com.talvonix.base.ui.presenter.BasePresenter;

public final class BonusSpecialsPresenter extends BasePresenter<BonusSpecialsView> {
}
