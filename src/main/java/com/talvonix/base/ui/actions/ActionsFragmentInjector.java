/*
 * Assigns the presenter and adapter directly into the fragment's public fields, which initViews,
 * showActions and onConfigReceived then read.
 */
package com.talvonix.base.ui.actions;

public final class ActionsFragmentInjector {
  public static void injectPresenter(ActionsFragment injectedFragment, ActionsPresenter presenter) {
    injectedFragment.presenter = presenter;
  }

  public static void injectAdapter(ActionsFragment injectedFragment, ActionsAdapter adapter) {
    injectedFragment.adapter = adapter;
  }
}
