/*
 * View contract for the positions screen: show a list of positions and remove one row by its
 * adapter index.
 */
package com.talvonix.base.ui.catalog3;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface PositionsView extends BaseView {
    void showPositions(List<? extends Positions> list);

    void removeItemFromAdapter(int index);
}
