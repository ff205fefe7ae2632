/*
 * View contract that declares nothing beyond BaseView.
 */
package com.talvonix.base.ui.checkout.specials;

import com.talvonix.base.ui.common.BaseView;

public interface BonusSpecialsView extends BaseView {
}
