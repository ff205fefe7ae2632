/*
 * A FragmentPagerAdapter backed by two parallel lists, so the fragment and the tab title at the
 * same index belong together. addFragment appends to both lists, keeping them the same length.
 * getCount reports the fragment count, and getItem and getPageTitle index straight into the lists.
 */
package com.talvonix.base.ui.custom_views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
  /**
   * Filled only by addFragment; index i pairs with index i of titles.
   */
  private final ArrayList<Fragment> fragments;
  private final ArrayList<String> titles;

  public TabPagerAdapter(FragmentManager manager) {
    super(manager);
    Intrinsics.checkParameterIsNotNull(manager, "manager");
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    this.fragments = fragmentList;
    ArrayList<String> titleList = new ArrayList<>();
    this.titles = titleList;
  }

  @Override
  public Fragment getItem(int position) {
    ArrayList<Fragment> fragmentList = this.fragments;
    // A position outside 0..size-1 throws IndexOutOfBoundsException.
    Fragment fragment = fragmentList.get(position);
    Intrinsics.checkExpressionValueIsNotNull(fragment, "mFragmentList[position]");
    return fragment;
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    ArrayList<String> titleList = this.titles;
    return (CharSequence)titleList.get(position);
  }

  public final void addFragment(Fragment fragment, String title) {
    Intrinsics.checkParameterIsNotNull(fragment, "fragment");
    Intrinsics.checkParameterIsNotNull(title, "title");
    // Both appends happen together, so the two lists never drift out of step.
    this.fragments.add(fragment);
    this.titles.add(title);
  }
}
