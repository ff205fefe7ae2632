/*
 * Mode screen view: BaseView plus one callback receiving the app configuration.
 */
package com.talvonix.base.ui.mode;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.ui.common.BaseView;

public interface ModeSelectView extends BaseView {

    void showConfig(AppConfig config);

}
