/*
 * Gives the MVP library a new PromocodesViewState on each getViewState call, so the screen gets
 * its own command-recording state.
 */
package com.talvonix.base.ui.promocodes;

import com.arellomobile.mvp.ViewStateProvider;

public class PromocodesViewStateProvider extends ViewStateProvider
{
	public PromocodesViewStateProvider()
	{
	}

	@Override
	public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState()
	{
		return new PromocodesViewState();
	}
}
