/*
 * Screen that lists actions. initViews gives the RecyclerView a LinearLayoutManager and the
 * injected adapter, then asks the presenter to load; the presenter answers through showActions,
 * which passes the list to the adapter. onConfigReceived paints the root background from the
 * toolbar color scheme and hands the toolbar config to the adapter for row colors. Views are found
 * by id through a per-fragment cache that onDestroyView empties. The presenter and adapter fields
 * must be filled before initViews runs.
 */
package com.talvonix.base.ui.actions;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.R;
import com.talvonix.base.data.model.remote.response.ActionItem;
import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseFragment;

import java.util.HashMap;
import java.util.List;

public final class ActionsFragment extends BaseFragment implements ActionsView {
    public ActionsPresenter presenter;
    public ActionsAdapter adapter;

    /**
     * Holds newInstance, which returns a fresh fragment with no arguments.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    public final ActionsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_actions;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView recycle_actions = (RecyclerView) getCachedView(R.id.recycle_actions);
        Intrinsics.checkExpressionValueIsNotNull(recycle_actions, "recycle_actions");
        recycle_actions.setLayoutManager(new LinearLayoutManager((Context) getActivity()));
        RecyclerView recycle_actions2 = (RecyclerView) getCachedView(R.id.recycle_actions);
        Intrinsics.checkExpressionValueIsNotNull(recycle_actions2, "recycle_actions");
        // The adapter is attached before loadActions, so a result that comes back has a list to
        // land in.
        recycle_actions2.setAdapter(adapter);
        presenter.loadActions();
    }

    @Override
    public void showActions(List<ActionItem> actions) {
        // setNewData replaces the adapter's whole list rather than appending.
        adapter.setNewData(actions);
    }

    @Override
    public void onConfigReceived(AppConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        super.onConfigReceived(config);

        // The scheme is reached through section then toolbar; a null at any step leaves the
        // background unchanged.
        AppConfig.ColorScheme3 colorScheme = null;
        AppConfig.ConfigSection section = config.getSection();
        if (section != null) {
            AppConfig.ConfigToolbar toolbar = section.getToolbar();
            if (toolbar != null) {
                colorScheme = toolbar.getColorScheme();
            }
        }
        String background = colorScheme != null ? colorScheme.getBackground() : null;
        if (background != null) {
            ((LinearLayout) getCachedView(R.id.root)).setBackgroundColor(Color.parseColor(background));
        }

        ActionsAdapter adapter = this.adapter;
        AppConfig.ConfigSection section2 = config.getSection();
        // A null toolbar is passed on too, which clears any earlier config so later binds skip row
        // coloring.
        adapter.setConfig(section2 != null ? section2.getToolbar() : null);
    }

    public static final class Companion {
        public final ActionsFragment newInstance() {
            return new ActionsFragment();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Map from view id to found view, created on first lookup.
     */
    private HashMap viewCache4;

    /**
     * Returns null without caching when the fragment has no view yet. A miss from findViewById is
     * stored as null, and because get then yields null the next call searches again instead of
     * returning a stale result.
     */
    public View getCachedView(int id) {
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }

        View view = (View)this.viewCache4.get(id);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null)
                return null;

            view = view2.findViewById(id);
            this.viewCache4.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if (this.viewCache4 != null)
            this.viewCache4.clear();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the view is destroyed so lookups on a recreated view search the new tree
        // instead of returning old views.
        this.clearViewCache();
    }
}
