/*
 * Declares the calls the details presenter makes on its screen: show a record, set the favourite
 * state, and pass back the quantity step.
 */
package com.talvonix.base.ui.catalog.details;

import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.common.BaseView;

public interface PositionDetailsView extends BaseView {
    void showPosition(Positions position);

    void setFavorite(boolean favourite);

    void returnResult(int operator);
}
