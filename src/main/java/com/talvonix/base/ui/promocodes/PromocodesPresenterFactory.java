/*
 * Dagger factory that builds a PromocodesPresenter and fills in its four base dependencies from
 * the given providers. get delegates to provideInstance, which creates the presenter and passes
 * each provider's value to PresenterInjector; newPresenter builds one with nothing injected.
 */
package com.talvonix.base.ui.promocodes;

import com.talvonix.base.data.common.ApiRepository;
import com.talvonix.base.data.common.AppRepository;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.ui.presenter.PresenterInjector;
import com.talvonix.base.util.RxBus;

public final class PromocodesPresenterFactory
	implements dagger.internal.Factory<PromocodesPresenter>
{
	/**
	 * Providers are queried on every get, so each presenter receives whatever instance the
	 * provider returns at that moment.
	 */
	private javax.inject.Provider<PreferenceStore> preferenceHelperProvider;
	private javax.inject.Provider<AppRepository> interactorProvider;
	private javax.inject.Provider<RxBus> routerProvider;
	private javax.inject.Provider<ApiRepository> repositoryProvider;

	public PromocodesPresenterFactory(javax.inject.Provider<PreferenceStore> preferenceHelperProvider, javax.inject.Provider<AppRepository> interactorProvider, javax.inject.Provider<RxBus> routerProvider, javax.inject.Provider<ApiRepository> repositoryProvider)
	{
		this.preferenceHelperProvider = preferenceHelperProvider;
		this.interactorProvider = interactorProvider;
		this.routerProvider = routerProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public PromocodesPresenter get()
	{
		return provideInstance(this.preferenceHelperProvider, this.interactorProvider, this.routerProvider, this.repositoryProvider);
	}

	public static PromocodesPresenter provideInstance(javax.inject.Provider<PreferenceStore> preferenceHelperProvider, javax.inject.Provider<AppRepository> interactorProvider,
			javax.inject.Provider<RxBus> routerProvider, javax.inject.Provider<ApiRepository> repositoryProvider)
	{
		PromocodesPresenter presenter = new PromocodesPresenter();
		// Dependencies are set after construction through PresenterInjector, since
		// PromocodesPresenter has only its default constructor.
		PresenterInjector.setPreferenceHelper(presenter, (PreferenceStore)preferenceHelperProvider.get());
		PresenterInjector.setDataManager(presenter, (AppRepository)interactorProvider.get());
		PresenterInjector.setRxEventBus(presenter, (RxBus)routerProvider.get());
		PresenterInjector.setOkHttpManager(presenter, (ApiRepository)repositoryProvider.get());
		return presenter;
	}

	/**
	 * Returns a presenter without setting any of the four dependencies that provideInstance
	 * injects.
	 */
	public static PromocodesPresenter newPresenter()
	{
		return new PromocodesPresenter();
	}
}
