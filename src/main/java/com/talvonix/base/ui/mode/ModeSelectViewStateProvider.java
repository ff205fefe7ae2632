package com.talvonix.base.ui.mode;

import com.a.a.h;
import com.a.a.l;

/**
 * Each call to a() returns a new ModeSelectViewState, never a shared one.
 */
public class ModeSelectViewStateProvider extends l {
  @Override
  public com.a.a.b.a_2<? extends h> a() {
    return new ModeSelectViewState();
  }
}
