package com.talvonix.base.component;

import com.talvonix.base.App;

import dagger.android.AndroidInjector;

/** The application component; AppComponentImpl is its (hand-kept generated) implementation. */
public interface AppComponent extends AndroidInjector<App> {
  abstract class Builder extends AndroidInjector.Builder<App> {
    @Override
    public abstract AppComponent build();
  }
}
