/*
 * Writes the given presenter directly into the activity's presenter field.
 */
package com.talvonix.base.ui.feedback;

public final class FeedbackInjector {
    public static void injectPresenter(FeedbackActivity target, FeedbackPresenter presenter) {
        target.presenter = presenter;
    }
}
