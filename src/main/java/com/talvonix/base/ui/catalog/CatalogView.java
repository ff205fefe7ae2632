/*
 * Screen contract for the catalog: tab names, list rows and a progress indicator, on top of
 * BaseView.
 */
package com.talvonix.base.ui.catalog;

import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface CatalogView extends BaseView {

    void showTabs(List<String> tabs);

    void setData(List<CatalogListItem> data);

    void showProgressBarView(boolean show);

}
