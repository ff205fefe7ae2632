/*
 * Describes to the MVP library how to reach the fragment's presenter: one PresenterField entry
 * that reads the field through getPresenter and writes it back with a cast.
 */
package com.talvonix.base.ui.promocodes;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class PromocodesPresenterBinder extends PresenterBinder<PromocodesFragment>
{
	public PromocodesPresenterBinder()
	{
	}

	@Override
	public List<com.arellomobile.mvp.presenter.PresenterField<PromocodesFragment>> getPresenterFields()
	{
		List<com.arellomobile.mvp.presenter.PresenterField<PromocodesFragment>> providers = new ArrayList<>();
		providers.add(new PresenterProvider());
		return providers;
	}

	public class PresenterProvider extends com.arellomobile.mvp.presenter.PresenterField
	{
		@Override
		public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter)
		{
			// Called by the library with the presenter it created or restored for this fragment.
			assignPresenter((PromocodesFragment) target, presenter);
		}

		@Override
		public com.arellomobile.mvp.MvpPresenter providePresenter(Object target)
		{
			// Goes through the fragment's getter, which throws if no presenter has been assigned.
			return getPresenter((PromocodesFragment) target);
		}

		public PresenterProvider()
		{
			// Registers the field "presenter" as a local presenter with no tag, of class
			// PromocodesPresenter.
			super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, PromocodesPresenter.class);
		}

		public void assignPresenter(PromocodesFragment fragment, com.arellomobile.mvp.MvpPresenter presenter)
		{
			// The cast fails if the library hands over a presenter of another class.
			fragment.presenter = (PromocodesPresenter) presenter;
		}

		public com.arellomobile.mvp.MvpPresenter<?> getPresenter(PromocodesFragment fragment)
		{
			return fragment.getPresenter();
		}
	}
}
