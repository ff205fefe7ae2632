/*
 * Calls the promocode presenter makes on its screen; PromocodeViewImpl records and forwards each
 * one.
 */
package com.talvonix.base.ui.promocode;

import com.talvonix.base.data.model.remote.response.AppConfig;
import com.talvonix.base.data.model.remote.response.Positions;
import com.talvonix.base.ui.common.BaseView;

import java.util.List;

public interface PromocodeView extends BaseView {
  void showSelectedPosition(Positions it);
  void showSocialNetworks(AppConfig.SocialNetwork socialBlock);
  void showPositions(List<Positions> it);
  /**
   * The presenter passes the applied promocode's price here.
   */
  void openBucketScreen(int quantity);
  void showErrorText(String error);
  /**
   * True when the preference store holds no user.
   */
  void configureUI(boolean emptyUser);
  void afterSuccessRemovePromocode();
  void refreshBucketBalance();
}
