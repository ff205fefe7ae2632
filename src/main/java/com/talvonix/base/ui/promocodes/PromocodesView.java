/*
 * View contract for the promocodes screen; adds nothing to BaseView.
 */
package com.talvonix.base.ui.promocodes;

import com.talvonix.base.ui.common.BaseView;

public abstract interface PromocodesView
	extends BaseView
{
}
