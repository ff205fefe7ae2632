/*
 * Declares the injector for FeedbackActivity; the nested builder lets the dependency graph create
 * one for each such activity.
 */
package com.talvonix.base.injection;

import com.talvonix.base.ui.feedback.FeedbackActivity;

import dagger.android.AndroidInjector;

public abstract class FeedbackActivityModule {

    public interface FeedbackSubcomponentFactory extends AndroidInjector<FeedbackActivity> {
        abstract class FeedbackSubcomponentBuilder extends AndroidInjector.Builder<FeedbackActivity> {
        }
    }
}
