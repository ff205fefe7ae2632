package com.talvonix.base.ui.mode;

import com.talvonix.base.data.model.remote.response.AppConfig;

/**
 * Each view call is wrapped in a command holding its arguments and passed to a.a before it is
 * forwarded to every view in b.
 */
public class ModeSelectViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ModeSelectView> implements ModeSelectView {
  @Override
  public void showConfig(AppConfig config) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowConfigCommand showConfigCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowConfigCommand(config);
    mViewCommands.beforeApply(showConfigCommand);
    // With no views in b, the method returns right after a.a, so a.b is never called for this
    // command.
    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : mViews) {
      view.showConfig(config);
    }

    // a.b runs only after every view in b has received the call.
    mViewCommands.afterApply(showConfigCommand);
  }

  @Override
  public void showSnackbar(String text) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowErrorCommand showErrorCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowErrorCommand(text);
    mViewCommands.beforeApply(showErrorCommand);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : mViews) {
      view.showSnackbar(text);
    }

    mViewCommands.afterApply(showErrorCommand);
  }

  @Override
  public void showProgressDialog(boolean isShow) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowProgressBarCommand showProgressCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowProgressBarCommand(isShow);
    mViewCommands.beforeApply(showProgressCommand);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : mViews) {
      view.showProgressDialog(isShow);
    }

    mViewCommands.afterApply(showProgressCommand);
  }

  @Override
  public void showCustomProgress(boolean isShow) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowCustomProgressBarCommand showCustomProgressCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowCustomProgressBarCommand(isShow);
    mViewCommands.beforeApply(showCustomProgressCommand);
    if(mViews == null || mViews.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : mViews) {
      view.showCustomProgress(isShow);
    }

    mViewCommands.afterApply(showCustomProgressCommand);
  }

  public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ModeSelectView> {
    public final boolean isShow;

    ShowCustomProgressBarCommand(boolean isShow) {
      // Every command passes com.a.a.b.a.a_2.class as its second constructor argument; only the
      // name string differs.
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showCustomProgress(isShow);
    }
  }

  public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ModeSelectView> {
    public final boolean isShow;

    ShowProgressBarCommand(boolean isShow) {
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void apply(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showProgressDialog(isShow);
    }
  }

  public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ModeSelectView> {
    public final String text;

    ShowErrorCommand(String text) {
      // The name "showError" differs from the method it forwards, showSnackbar.
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void apply(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showSnackbar(text);
    }
  }

  public class ShowConfigCommand extends com.arellomobile.mvp.viewstate.ViewCommand<ModeSelectView> {
    public final AppConfig config;

    ShowConfigCommand(AppConfig config) {
      super("showConfig", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      // Arguments are kept in final fields, so replaying the command passes the same values as the
      // original call.
      this.config = config;
    }

    @Override
    public void apply(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showConfig(config);
    }
  }
}
