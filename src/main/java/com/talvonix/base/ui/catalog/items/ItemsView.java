/*
 * Vertical catalog contract: receives the section list and toggles its own progress indicator.
 */
package com.talvonix.base.ui.catalog.items;

import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface ItemsView extends BaseView {

    void setData(List<CatalogSection> data);

    void showProgressBarView(boolean visible);
}
