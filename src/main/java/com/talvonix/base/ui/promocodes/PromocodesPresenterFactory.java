package com.talvonix.base.ui.promocodes;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

/**
 * Builds a PromocodesPresenter and fills in its four dependencies from the provider fields.
 */
public final class PromocodesPresenterFactory
	implements a.b.c_2
{
	private javax.a.a_2<PreferenceStore> preferenceHelperProvider;
	private javax.a.a_2<AppRepository> interactorProvider;
	private javax.a.a_2<RxBus> routerProvider;
	private javax.a.a_2<ApiRepository> repositoryProvider;

	@Override
	public Object b()
	{
		return get();
	}

	/**
	 * Each call creates a new presenter and asks every provider again for its value.
	 */
	public PromocodesPresenter get()
	{
		return provideInstance(this.preferenceHelperProvider, this.interactorProvider, this.routerProvider, this.repositoryProvider);
	}

	public static PromocodesPresenter provideInstance(javax.a.a_2<PreferenceStore> preferenceHelperProvider, javax.a.a_2<AppRepository> interactorProvider,
			javax.a.a_2<RxBus> routerProvider, javax.a.a_2<ApiRepository> repositoryProvider)
	{
		// Dependencies are set after construction, so the presenter has none of them until
		// provideInstance finishes.
		PromocodesPresenter presenter = new PromocodesPresenter();
		PresenterInjector.setPreferenceHelper(presenter, (PreferenceStore)preferenceHelperProvider.b());
		PresenterInjector.setDataManager(presenter, (AppRepository)interactorProvider.b());
		PresenterInjector.setRxEventBus(presenter, (RxBus)routerProvider.b());
		PresenterInjector.setOkHttpManager(presenter, (ApiRepository)repositoryProvider.b());
		return presenter;
	}

	/**
	 * Returns a presenter with no dependencies set. Callers must inject them before use.
	 */
	public static PromocodesPresenter newPresenter()
	{
		return new PromocodesPresenter();
	}
}
