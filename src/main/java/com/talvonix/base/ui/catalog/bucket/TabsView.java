/*
 * Horizontal catalog screen contract: tab titles, header-and-position rows, and its own progress
 * indicator.
 */
package com.talvonix.base.ui.catalog.bucket;

import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface TabsView extends BaseView {

    void showTabs(List<String> tabs);

    void setData(List<CatalogPositionItem> data);

    void showProgressBarView(boolean visible);
}
