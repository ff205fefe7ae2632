/*
 * Starts Realm and hands the application context to the view helpers before any screen runs.
 */
package com.talvonix.base;

import com.talvonix.base.component.AppComponentImpl;

import app.ui.ViewUtilsKt;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import io.realm.Realm;

/** The application: builds the component that injects every screen. */
public class App extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        // Must run before the first toast(), which reads the lateinit appContext and would throw
        // while it is unset.
        ViewUtilsKt.setAppContext(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return AppComponentImpl.builder().create(this);
    }
}
