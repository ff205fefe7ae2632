/*
 * Calls the catalog presenter makes on its view: show a list, remove one row, toggle progress.
 */
package com.talvonix.base.ui.catalog2;

import com.arellomobile.mvp.MvpView;
import com.talvonix.base.data.model.remote.response.Positions;

import java.util.List;

public interface PositionsView extends MvpView {
    void showPositions(List<? extends Positions> positions);

    /**
     * position is an index into the shown list.
     */
    void removePosition(int position);

    void showProgress(boolean status);
}
