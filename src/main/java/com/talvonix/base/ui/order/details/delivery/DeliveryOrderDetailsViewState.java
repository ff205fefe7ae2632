/*
 * Moxy view state for the delivery details screen. Each of its six view methods builds a command
 * holding its arguments and passes it to a.a, stopping there when b is null or empty. Otherwise it
 * calls the same method on each view in b and then passes the command to a.b. The nested command
 * classes keep those arguments and, through their a method, repeat the call on a single view. All
 * commands use AddToEndStrategy with a tag string.
 */
package com.talvonix.base.ui.order.details.delivery;

import com.talvonix.base.data.model.remote.response.OrderStatus;

public class DeliveryOrderDetailsViewState extends com.talvonix.base.ui.common.MoxyViewState<DeliveryOrderDetailsView> implements DeliveryOrderDetailsView {
  @Override
  public void showPickupOrder(OrderStatus orderStatus) {
    com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowPickupOrderCommand showPickupOrderCommand = new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowPickupOrderCommand(orderStatus);
    // The command reaches a.a even when b is null or empty, since the check comes after.
    a.a(showPickupOrderCommand);
    // A null b and an empty b are handled alike.
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView view : b) {
      view.showPickupOrder(orderStatus);
    }

    // Only reached when at least one view in b has been called.
    a.b(showPickupOrderCommand);
  }

  @Override
  public void updateCourierPosition(double latitude, double longitude) {
    // Both coordinates go into one command; for example, the presenter's fallback 0.0, 0.0 is
    // stored like any other pair.
    com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.UpdateCourierPositionCommand updateCourierPositionCommand = new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.UpdateCourierPositionCommand(latitude,longitude);
    a.a(updateCourierPositionCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    // Each view in b gets the same latitude and longitude, in b's iteration order.
    for(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView view : b) {
      view.updateCourierPosition(latitude,longitude);
    }

    a.b(updateCourierPositionCommand);
  }

  @Override
  public void openFeedback() {
    // OpenFeedbackCommand carries no data; replaying it only calls openFeedback.
    com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.OpenFeedbackCommand openFeedbackCommand = new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.OpenFeedbackCommand();
    a.a(openFeedbackCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView view : b) {
      view.openFeedback();
    }

    a.b(openFeedbackCommand);
  }

  @Override
  public void showSnackbar(String text) {
    // Wrapped as ShowErrorCommand under tag showError, yet it replays showSnackbar.
    com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowErrorCommand showErrorCommand = new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowErrorCommand(text);
    a.a(showErrorCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView view : b) {
      view.showSnackbar(text);
    }

    a.b(showErrorCommand);
  }

  @Override
  public void showProgressDialog(boolean isShow) {
    // Progress flags are stored as given; true and false become separate commands with the same
    // tag.
    com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowProgressBarCommand showProgressCommand = new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowProgressBarCommand(isShow);
    a.a(showProgressCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView view : b) {
      view.showProgressDialog(isShow);
    }

    a.b(showProgressCommand);
  }

  @Override
  public void showCustomProgress(boolean isShow) {
    com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowCustomProgressBarCommand showCustomProgressCommand = new com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsViewState.ShowCustomProgressBarCommand(isShow);
    a.a(showCustomProgressCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    // Custom progress goes to showCustomProgress, kept apart from showProgressDialog.
    for(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView view : b) {
      view.showCustomProgress(isShow);
    }

    a.b(showCustomProgressCommand);
  }

  public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<DeliveryOrderDetailsView> {
    public final boolean isShow;

    ShowCustomProgressBarCommand(boolean isShow) {
      // AddToEndStrategy is Moxy's append strategy: a new command goes after earlier ones, even
      // with the same tag.
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView mvpView) {
      mvpView.showCustomProgress(isShow);
    }
  }

  public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<DeliveryOrderDetailsView> {
    public final boolean isShow;

    ShowProgressBarCommand(boolean isShow) {
      // Named for a progress bar, but its a method calls showProgressDialog.
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView mvpView) {
      mvpView.showProgressDialog(isShow);
    }
  }

  public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<DeliveryOrderDetailsView> {
    public final String text;

    ShowErrorCommand(String text) {
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView mvpView) {
      mvpView.showSnackbar(text);
    }
  }

  public class OpenFeedbackCommand extends com.talvonix.base.ui.common.MoxyCommand<DeliveryOrderDetailsView> {
    /**
     * No fields, so every OpenFeedbackCommand behaves the same.
     */
    OpenFeedbackCommand() {
      super("openFeedback", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView mvpView) {
      mvpView.openFeedback();
    }
  }

  public class UpdateCourierPositionCommand extends com.talvonix.base.ui.common.MoxyCommand<DeliveryOrderDetailsView> {
    /**
     * Primitive doubles, so the coordinates are copied into the command at construction.
     */
    public final double latitude;

    public final double longitude;

    UpdateCourierPositionCommand(double latitude, double longitude) {
      super("updateCourierPosition", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.latitude = latitude;
      this.longitude = longitude;
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView mvpView) {
      // Replays both coordinates in the stored order, latitude first.
      mvpView.updateCourierPosition(latitude,longitude);
    }
  }

  public class ShowPickupOrderCommand extends com.talvonix.base.ui.common.MoxyCommand<DeliveryOrderDetailsView> {
    /**
     * Keeps the OrderStatus reference, so a replay shows that object as it is at replay time.
     */
    public final OrderStatus orderStatus;

    ShowPickupOrderCommand(OrderStatus orderStatus) {
      super("showPickupOrder", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.orderStatus = orderStatus;
    }

    @Override
    public void a(com.talvonix.base.ui.order.details.delivery.DeliveryOrderDetailsView mvpView) {
      mvpView.showPickupOrder(orderStatus);
    }
  }
}
