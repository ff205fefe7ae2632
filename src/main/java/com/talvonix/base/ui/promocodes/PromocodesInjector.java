/*
 * Helpers that assign the presenter and the preference store directly into a PromocodesFragment's
 * public fields.
 */
package com.talvonix.base.ui.promocodes;

import com.talvonix.base.data.preferences.PreferenceStore;

public final class PromocodesInjector
{
	public static void injectPresenter(PromocodesFragment fragment, PromocodesPresenter presenter)
	{
		fragment.presenter = presenter;
	}

	public static void injectPreferenceHelper(PromocodesFragment fragment, PreferenceStore helper)
	{
		fragment.preferenceHelper = helper;
	}
}
