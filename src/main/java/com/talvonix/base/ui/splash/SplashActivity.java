/*
 * Splash screen that shows a progress bar and calls its presenter's loadData as soon as its views
 * are set up, then reacts to the outcome through the SplashView calls. Each result either opens
 * the main, mode-select or city-select screen as the root of a new task, or shows a Snackbar whose
 * retry action shows the linear progress view again and repeats loadData. Every read of the
 * presenter goes through a null check that throws rather than return null.
 */
package com.talvonix.base.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talvonix.base.R;
import com.talvonix.base.ui.city.SelectCityActivity;
import com.talvonix.base.ui.common.BaseActivity;
import com.talvonix.base.ui.main.MainActivity;
import com.talvonix.base.ui.mode.ModeSelectActivity;
import app.ui.ViewUtilsKt;

import java.util.HashMap;

public final class SplashActivity extends BaseActivity implements SplashView {

    /**
     * Written by SplashPresenterBinder or SplashPresenterInjector; it stays null until one of them
     * runs, so the getters below throw if read earlier.
     */
    public PaymentMoneyPresenter presenter;
    private HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    public final PaymentMoneyPresenter getPresenter() {
        PaymentMoneyPresenter presenter = this.presenter;
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    /**
     * Same null-checked read as getPresenter; SplashPresenterBinder calls this one when Moxy asks
     * its field binder for the presenter.
     */
    public final PaymentMoneyPresenter providePresenter() {
        PaymentMoneyPresenter presenter = this.presenter;
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        return presenter;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        View progressBar = findViewById(R.id.progress_bar);
        // The bar is shown before loadData is called, so it is visible from the start of the load.
        ViewUtilsKt.show(progressBar);
        PaymentMoneyPresenter presenter = this.presenter;
        if (presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }
        presenter.loadData();
    }

    @Override
    public void showNetworkError() {
        ViewUtilsKt.gone(findViewById(R.id.linear_progress));
        // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the user taps
        // retry or it is dismissed; the progress view is hidden first so only the Snackbar
        // remains.
        Snackbar.make(findViewById(android.R.id.content), (CharSequence) getString(R.string.error_network_text), -2)
                .setAction(R.string.error_network_retry_text, (View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Retry undoes the gone() above before loading again, and fetches the
                        // presenter through the null-checked getter.
                        ViewUtilsKt.show(findViewById(R.id.linear_progress));
                        getPresenter().loadData();
                    }
                })).setActionTextColor(android.support.v4.content.ContextCompat.getColor((Context) SplashActivity.this, R.color.splash_action)).show();
    }

    @Override
    public void showError() {
        ViewUtilsKt.gone(findViewById(R.id.linear_progress));
        // Same flow as showNetworkError, differing only in the message string.
        Snackbar.make(findViewById(android.R.id.content), (CharSequence) getString(R.string.error_something_went_wrong), -2)
                .setAction(R.string.error_network_retry_text, (View.OnClickListener) (new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ViewUtilsKt.show(findViewById(R.id.linear_progress));
                        getPresenter().loadData();
                    }
                })).setActionTextColor(android.support.v4.content.ContextCompat.getColor((Context) SplashActivity.this, R.color.splash_action)).show();
    }

    @Override
    public void openModeSelect() {
        Function1<Intent, Unit> init = (Function1) com.talvonix.base.util.NoOpIntentAction.INSTANCE;
        Context context = this;
        new Intent(context, ModeSelectActivity.class);
        Intent intent = new Intent(context, ModeSelectActivity.class);
        // Start the screen as the root of a fresh task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        init.invoke(intent);
        // CLEAR_TASK together with NEW_TASK removes the splash screen from the task, so Back from
        // the new screen does not come back here.
        startActivity(intent);
    }

    @Override
    public void openMain() {
        Function1<Intent, Unit> init = (Function1) com.talvonix.base.util.NoOpIntentAction.INSTANCE;
        Context context = this;
        new Intent(context, MainActivity.class);
        Intent intent = new Intent(context, MainActivity.class);
        // Same flags as openModeSelect: the main screen becomes the task root and the splash
        // screen is discarded.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        init.invoke(intent);
        startActivity(intent);
    }

    @Override
    public void openSelectCity() {
        Function1<Intent, Unit> init = (Function1) com.talvonix.base.util.NoOpIntentAction.INSTANCE;
        Context context = this;
        new Intent(context, SelectCityActivity.class);
        Intent intent = new Intent(context, SelectCityActivity.class);
        // Same task-clearing launch, here for city selection.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        init.invoke(intent);
        startActivity(intent);
    }

    @Override
    public View getCachedView(int id) {
        // The map is created on the first lookup and maps each id to the result of findViewById. A
        // null result is stored, but because a null entry looks the same as a missing one,
        // findViewById runs again on the next call; a view that was found is served from the map
        // on every later call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
