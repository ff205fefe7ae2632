/*
 * Adds a sent-feedback callback to the methods inherited from BaseView.
 */
package com.talvonix.base.ui.feedback;

import com.talvonix.base.ui.common.BaseView;

public interface FeedbackView extends BaseView {

    void onFeedbackSent();
}
