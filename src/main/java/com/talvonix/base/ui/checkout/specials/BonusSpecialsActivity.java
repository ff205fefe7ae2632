/*
 * Shows a promo code fragment under a toolbar. initViews pads the app bar on newer platforms, sets
 * up the toolbar with a listener that finishes the activity, and asks the navigator to place a new
 * PromocodeFragment in the fragment container. onConfigReceived recolors the root layout and
 * toolbar from the config's theme colors when all of them are present. The presenter is filled in
 * from outside and read through getPresenter, and views come from a lazily built cache keyed by
 * id.
 */
package com.talvonix.base.ui.checkout.specials;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.ui.promocode.PromocodeFragment;

public final class BonusSpecialsActivity extends BaseActivity implements BonusSpecialsView {
	/**
	 * Set by BonusSpecialsInjector or by the Moxy binding's setPresenter, and read through
	 * getPresenter.
	 */
	public BonusSpecialsPresenter presenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_specials_bonus;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		// From API 21 the app bar's top padding becomes the status bar height and its other sides
		// become zero; older versions keep the layout's padding.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			AppBarLayout mAppBar = (AppBarLayout) _$_findCachedViewById(R.id.app_bar_layout);
			mAppBar.setPadding(0, com.mikepenz.materialize.util.UIUtils.getStatusBarHeight((Context) this), 0, 0);
		}

		Toolbar mToolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar_view);
		// mask 16 leaves the last toolbar argument at its default value
		BaseActivity.setupToolbar$default(this, mToolbar, new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				finish();
			}
		}, true, R.string.promokod_title, null, 16, null);

		// The fragment goes to frame_fragment_container with the tag
		// "PromocodeAndActionsFragment", so anything that looks it up must use that tag.
		org.zenvinex.core.NavigatorFactory.getInstance((Context) this).getFragmentNavigator()
				.addFragment(PromocodeFragment.Companion.newInstance(), R.id.frame_fragment_container)
				.nextWithTag("PromocodeAndActionsFragment")
				.reset()
				.next()
				.finish();

	}

	/**
	 * Throws UninitializedPropertyAccessException through the Kotlin runtime when presenter was
	 * never set.
	 */
	public final BonusSpecialsPresenter getPresenter() {
		BonusSpecialsPresenter bonusSpecialsPresenter = this.presenter;
		if (bonusSpecialsPresenter == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
		}

		return bonusSpecialsPresenter;
	}

	@Override
	public void onConfigReceived(AppConfig config) {
		// A null config throws here, before super runs.
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(config, "config");
		super.onConfigReceived(config);
		AppConfig.ConfigToolbar toolBar = null;
		AppConfig.ThemeColors themedColors = null;
		AppConfig.ConfigSection configSection = config.getSection();

		if (configSection != null) {
			toolBar = configSection.getToolbar();
		}
		if (toolBar != null) {
			themedColors = toolBar.getThemeColors();
		}
		// A missing section, toolbar or theme colors object ends the method, leaving the current
		// colors unchanged.
		if (themedColors == null) {
			return;
		}
		RelativeLayout root = ((RelativeLayout) _$_findCachedViewById(R.id.root));
		// Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
		// on text it cannot read, which skips the toolbar steps that follow.
		root.setBackgroundColor(Color.parseColor(themedColors != null ? themedColors.getBackgroundColor() : null));
		Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar_view);
		toolbar.setBackgroundColor(Color.parseColor(themedColors != null ? themedColors.getToolbarColor() : null));
		Toolbar toolbar1 = (Toolbar) _$_findCachedViewById(R.id.toolbar_view);
		toolbar1.setTitleTextColor(Color.parseColor(themedColors != null ? themedColors.getText() : null));

	}

	// Looks views up once and caches them by id
	public View _$_findCachedViewById(int target) {
		if (viewsById == null) {
			viewsById = new HashMap();
		}
		View loadView = (View) viewsById.get(target);
		// A null result from findViewById is stored too, but because the check is on null, an id
		// with no view is looked up again on every call.
		if (loadView == null) {
			loadView = this.findViewById(target);
			viewsById.put(target, loadView);
		}
		return loadView;
	}

	/**
	 * Raw map from boxed view id to view, created on the first lookup.
	 */
	private HashMap viewsById;

}
