/*
 * View contract for the actions screen: BaseView's calls plus showActions, which receives the
 * loaded list.
 */
package com.talvonix.base.ui.actions;

import com.talvonix.base.data.model.remote.response.ActionItem;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface ActionsView extends BaseView {
    void showActions(List<ActionItem> actions);
}
