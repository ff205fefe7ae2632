package com.talvonix.base.ui.promocodes;

import com.a.a.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment's single presenter field, named "presenter", so the framework can set and
 * read it.
 */
public class PromocodesPresenterBinder extends i<PromocodesFragment>
{
	public PromocodesPresenterBinder()
	{
	}

	@Override
	public List<com.a.a.a.a_2<PromocodesFragment>> a()
	{
		List<com.a.a.a.a_2<PromocodesFragment>> providers = new ArrayList<>();
		providers.add(new PresenterProvider());
		return providers;
	}

	/**
	 * Reads and writes the "presenter" field on the given fragment. The target must be a
	 * PromocodesFragment or the cast fails.
	 */
	public class PresenterProvider extends com.a.a.a.a_2
	{
		@Override
		public void a(Object target, com.a.a.f presenter)
		{
			assignPresenter((PromocodesFragment) target, presenter);
		}

		@Override
		public com.a.a.f b(Object target)
		{
			return getPresenter((PromocodesFragment) target);
		}

		public PresenterProvider()
		{
			super("presenter", com.a.a.a.b_2.LOCAL, null, PromocodesPresenter.class);
		}

		public void assignPresenter(PromocodesFragment fragment, com.a.a.f presenter)
		{
			// Throws ClassCastException if the supplied presenter is not a PromocodesPresenter.
			fragment.presenter = (PromocodesPresenter) presenter;
		}

		public com.a.a.f<?> getPresenter(PromocodesFragment fragment)
		{
			return fragment.getPresenter();
		}
	}
}
