package com.talvonix.base.ui.promocodes;

import com.a.a.l;

public class PromocodesViewStateProvider extends l
{
	public PromocodesViewStateProvider()
	{
	}

	/**
	 * Each call returns a new, separate PromocodesViewState.
	 */
	@Override
	public com.a.a.b.a_2<? extends com.a.a.h> a()
	{
		return new PromocodesViewState();
	}
}
