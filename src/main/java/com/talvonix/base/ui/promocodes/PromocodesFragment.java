/*
 * Builds a tabbed pager of promo-code and promotion screens from the configuration kept in
 * PreferenceStore. initViews runs setupViewPager, which finds the menu item with slug "action" and
 * picks its pickup or delivery tab list. It adds a tab for each "promocodes" or "actions" entry,
 * then selects a starting tab when the fragment was created with a push action through
 * Factory.newInstance. onConfigReceived colours the tab strip from the received config. The
 * presenter and preferenceHelper fields must be injected before initViews, and views are fetched
 * through a per-id cache that onDestroyView empties.
 */
package com.talvonix.base.ui.promocodes;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.preferences.PreferenceStore;
import com.talvonix.base.data.service.SuperdostavkaMessagingService;
import com.talvonix.base.ui.common.BaseFragment;
import com.talvonix.base.ui.catalog3.SectionFragment;
import com.talvonix.base.ui.custom_views.TabPagerAdapter;
import com.talvonix.base.ui.actions.ActionsFragment;
import com.talvonix.base.ui.promocode.PromocodeFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PromocodesFragment extends BaseFragment implements PromocodesView {
	/**
	 * Static entry point for creating the fragment with its launch action argument.
	 */
	public static final Factory Companion = new Factory(null);
	/**
	 * Map from view id to the view found under getView(); created on first lookup and emptied in
	 * onDestroyView.
	 */
	private HashMap _$_findViewCache;
	/**
	 * Assigned by PromocodesInjector or by the presenter binder and read through getPresenter.
	 */
	public PromocodesPresenter presenter;

	/**
	 * Must be injected before initViews, since setupViewPager reads configuration and pickup state
	 * from it.
	 */
	public PreferenceStore preferenceHelper;

	public PromocodesFragment() {
	}

	/**
	 * Throws an uninitialized-property exception instead of returning null when no presenter has
	 * been assigned yet.
	 */
	public final PromocodesPresenter getPresenter() {
		PromocodesPresenter currentPresenter = this.presenter;
		if (currentPresenter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}
		return currentPresenter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_promocode_and_actions;
	}

	@Override
	protected void initViews(Bundle bundle) {
		setupViewPager();
	}

	/**
	 * Every missing piece of configuration ends in an exception here: a missing configuration or
	 * menu list leaves actionItem null, so entries is null and the null check below throws.
	 */
	private void setupViewPager() {
		FragmentManager childFragmentManager = getChildFragmentManager();
		Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
		TabPagerAdapter adapter = new TabPagerAdapter(childFragmentManager);
		PreferenceStore preferences = this.preferenceHelper;
		if (preferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
		}
		AppConfig configuration = preferences.getConfiguration();
		AppConfig.CheckoutSettings checkoutSettings;
		List<AppConfig.ConfigMenuItem> menuItems;
		AppConfig.ConfigMenuItem actionItem;
		if (configuration != null && (checkoutSettings = configuration.getCheckoutSettings()) != null
				&& (menuItems = checkoutSettings.getMenuItems()) != null) {
			// First menu item of type "action"; fails when there is none
			Iterator<AppConfig.ConfigMenuItem> iterator = menuItems.iterator();
			do {
				if (!iterator.hasNext()) {
					throw new NoSuchElementException("Collection contains no element matching the predicate.");
				}
				actionItem = iterator.next();
			} while (!Intrinsics.areEqual((Object) actionItem.getSlug(), (Object) "action"));
		} else {
			actionItem = null;
		}
		preferences = this.preferenceHelper;
		if (preferences == null) {
			Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
		}
		configuration = preferences.getConfiguration();
		AppConfig.ConfigSection section;
		Boolean pickupEnabled;
		if (configuration != null && (section = configuration.getSection()) != null) {
			pickupEnabled = section.isPickupEnabled();
		} else {
			pickupEnabled = null;
		}
		// A section without an isPickupEnabled value, or no section at all, stops setup with a
		// NullPointerException.
		if (pickupEnabled == null) {
			Intrinsics.throwNpe();
		}
		// In pickup mode the alternative tab entries are shown
		boolean useAltEntries = false;
		if (pickupEnabled) {
			preferences = this.preferenceHelper;
			if (preferences == null) {
				Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
			}
			// Pickup tabs need both the config flag and a stored pickup value equal to the string
			// "true"; a null or any other string keeps the delivery tabs.
			if (preferences.getPickup() != null) {
				preferences = this.preferenceHelper;
				if (preferences == null) {
					Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
				}
				if (Intrinsics.areEqual((Object) preferences.getPickup(), (Object) "true")) {
					useAltEntries = true;
				}
			}
		}
		AppConfig.ConfigMenuContent content;
		List<AppConfig.ConfigMenuEntry> entries;
		if (actionItem != null && (content = actionItem.getSettings()) != null) {
			entries = useAltEntries ? content.getPickupTabs() : content.getDeliveryTabs();
		} else {
			entries = null;
		}
		// Reached with null when the action item, its settings or the chosen tab list is missing.
		if (entries == null) {
			Intrinsics.throwNpe();
		}
		// Tab positions are remembered so a push action can open the matching tab
		int index = 0;
		int promocodesPosition = 0;
		int actionsPosition = 0;
		// index advances only for entries that add a tab, so a position is the tab's index in the
		// pager.
		for (AppConfig.ConfigMenuEntry entry : entries) {
			int nextIndex = index + 1;
			// Entries with other slugs add no tab. Example: slugs [promocodes, news, actions] give
			// promocodesPosition 0 and actionsPosition 1.
			if (Intrinsics.areEqual((Object) entry.getSlug(), (Object) "promocodes")) {
				// With an id the tab shows a SectionFragment for that id; without one it falls
				// back to PromocodeFragment. A missing title throws.
				if (entry.getId() != null) {
					Long id = entry.getId();
					if (id == null) {
						Intrinsics.throwNpe();
					}
					Fragment fragment = (Fragment) SectionFragment.Companion.newInstance(id);
					String title = entry.getTitle();
					if (title == null) {
						Intrinsics.throwNpe();
					}
					adapter.addFragment(fragment, title);
				} else {
					Fragment fragment = (Fragment) PromocodeFragment.Companion.newInstance();
					String title = entry.getTitle();
					if (title == null) {
						Intrinsics.throwNpe();
					}
					adapter.addFragment(fragment, title);
				}
				// If several entries share this slug, the last one's position is kept.
				promocodesPosition = index;
			}
			if (Intrinsics.areEqual((Object) entry.getSlug(), (Object) "actions")) {
				// Same choice as for promocodes: a SectionFragment when an id is given, otherwise
				// ActionsFragment.
				if (entry.getId() != null) {
					Long id = entry.getId();
					if (id == null) {
						Intrinsics.throwNpe();
					}
					Fragment fragment = (Fragment) SectionFragment.Companion.newInstance(id);
					String title = entry.getTitle();
					if (title == null) {
						Intrinsics.throwNpe();
					}
					adapter.addFragment(fragment, title);
				} else {
					Fragment fragment = (Fragment) ActionsFragment.Companion.newInstance();
					String title = entry.getTitle();
					if (title == null) {
						Intrinsics.throwNpe();
					}
					adapter.addFragment(fragment, title);
				}
				actionsPosition = index;
			}
			if (Intrinsics.areEqual((Object) entry.getSlug(), (Object) "promocodes")
					|| Intrinsics.areEqual((Object) entry.getSlug(), (Object) "actions")) {
				index = nextIndex;
			}
		}
		ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewpager);
		Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewpager");
		// TabLayout takes its tabs and titles from this adapter through setupWithViewPager.
		viewPager.setAdapter((PagerAdapter) adapter);
		((TabLayout) _$_findCachedViewById(R.id.tabs))
				.setupWithViewPager((ViewPager) _$_findCachedViewById(R.id.viewpager));
		Bundle arguments = getArguments();
		// A launch action stored under the messaging service's key selects the starting tab; with
		// no arguments or no action the pager stays on its first tab.
		if ((arguments != null ? arguments.getString(SuperdostavkaMessagingService.Companion.getActionKey()) : null) != null) {
			String action = null;
			Bundle currentArguments = getArguments();
			if (currentArguments != null) {
				action = currentArguments.getString(SuperdostavkaMessagingService.Companion.getActionKey());
			}
			// Any action other than the promocodes or actions value leaves the current tab
			// unchanged.
			if (Intrinsics.areEqual((Object) action, (Object) SuperdostavkaMessagingService.Companion.getPromocodesAction())) {
				ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.viewpager);
				Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
				pager.setCurrentItem(promocodesPosition);
			} else if (Intrinsics.areEqual((Object) action, (Object) SuperdostavkaMessagingService.Companion.getActionsAction())) {
				ViewPager pager = (ViewPager) _$_findCachedViewById(R.id.viewpager);
				Intrinsics.checkExpressionValueIsNotNull(pager, "viewpager");
				pager.setCurrentItem(actionsPosition);
			}
		}
	}

	/**
	 * The indicator colour comes from the toolbar colour scheme and the strip background from the
	 * theme menu colour; both strings go to Color.parseColor, which needs a value such as
	 * "#RRGGBB" and throws on a missing or malformed one.
	 */
	@Override
	public void onConfigReceived(AppConfig config)
	{
		Intrinsics.checkParameterIsNotNull(config, "config");
		super.onConfigReceived(config);
		AppConfig.ConfigSection section = config.getSection();
		AppConfig.ConfigToolbar toolbar;
		AppConfig.ColorScheme3 colorScheme;
		if (section != null && (toolbar = section.getToolbar()) != null) {
			colorScheme = toolbar.getColorScheme();
		} else {
			colorScheme = null;
		}
		AppConfig.ConfigSection themeSection = config.getSection();
		AppConfig.ConfigTheme theme;
		AppConfig.ConfigTheme.ConfigColorValue tabsColor;
		if (themeSection != null && (theme = themeSection.getTheme()) != null) {
			tabsColor = theme.getMenu();
		} else {
			tabsColor = null;
		}
		((TabLayout) _$_findCachedViewById(R.id.tabs))
				.setSelectedTabIndicatorColor(Color.parseColor(colorScheme != null ? colorScheme.getTab() : null));
		((TabLayout) _$_findCachedViewById(R.id.tabs))
				.setBackgroundColor(Color.parseColor(tabsColor != null ? tabsColor.getBackgroundMenu() : null));
	}

	/**
	 * Returns null without caching while the fragment has no view. A null lookup result is stored,
	 * but it counts as a miss, so the next call searches again.
	 */
	@Override
	public View _$_findCachedViewById(int viewId)
	{
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View cachedView = (View)this._$_findViewCache.get(Integer.valueOf(viewId));
		View view = cachedView;
		if (cachedView == null)
		{
			View rootView = getView();
			if (rootView == null) {
				return null;
			}
			view = rootView.findViewById(viewId);
			this._$_findViewCache.put(Integer.valueOf(viewId), view);
		}
		return view;
	}

	@Override
	public void _$_clearFindViewByIdCache()
	{
		if (this._$_findViewCache != null) {
			this._$_findViewCache.clear();
		}
	}

	/**
	 * Emptying the cache after the hierarchy is destroyed keeps a recreated view from being served
	 * views of the old one.
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}

	/**
	 * Holds the static creation method exposed as Companion; the marker constructor only delegates
	 * to the private one.
	 */
	public static final class Factory {
		private Factory() {
		}

		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Stores the action, possibly null, under the messaging service's action key, where
		 * setupViewPager reads it to choose the first tab.
		 */
		public final PromocodesFragment newInstance(String action)
		{
			PromocodesFragment fragment = new PromocodesFragment();
			Bundle args = new Bundle();
			args.putString(SuperdostavkaMessagingService.Companion.getActionKey(), action);
			fragment.setArguments(args);
			return fragment;
		}
	}
}
