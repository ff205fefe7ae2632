/*
 * Moxy view state for the mode screen. Each of the four view methods wraps its argument in a
 * command and passes it to a.a. It returns at once when b is null or empty; otherwise it calls the
 * same method on every view in b and then passes the command to a.b. Each command class stores its
 * argument and, in its a method, repeats the matching view call on one view.
 */
package com.talvonix.base.ui.mode;

import com.talvonix.base.data.model.remote.response.AppConfig;

public class ModeSelectViewState extends com.talvonix.base.ui.common.MoxyViewState<ModeSelectView> implements ModeSelectView {
  @Override
  public void showConfig(AppConfig config) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowConfigCommand showConfigCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowConfigCommand(config);
    // Handed to a.a before the check, so the command is passed on even when b is null or empty.
    a.a(showConfigCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : b) {
      view.showConfig(config);
    }

    // Skipped by the early return; reached only after every view in b has been called.
    a.b(showConfigCommand);
  }

  @Override
  public void showSnackbar(String text) {
    // Carried as ShowErrorCommand with tag showError, yet it replays showSnackbar with the same
    // text.
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowErrorCommand showErrorCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowErrorCommand(text);
    a.a(showErrorCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : b) {
      view.showSnackbar(text);
    }

    a.b(showErrorCommand);
  }

  @Override
  public void showProgressDialog(boolean isShow) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowProgressBarCommand showProgressCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowProgressBarCommand(isShow);
    a.a(showProgressCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : b) {
      view.showProgressDialog(isShow);
    }

    a.b(showProgressCommand);
  }

  @Override
  public void showCustomProgress(boolean isShow) {
    com.talvonix.base.ui.mode.ModeSelectViewState.ShowCustomProgressBarCommand showCustomProgressCommand = new com.talvonix.base.ui.mode.ModeSelectViewState.ShowCustomProgressBarCommand(isShow);
    a.a(showCustomProgressCommand);
    if(b == null || b.isEmpty()) {
      return;
    }

    for(com.talvonix.base.ui.mode.ModeSelectView view : b) {
      view.showCustomProgress(isShow);
    }

    a.b(showCustomProgressCommand);
  }

  public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<ModeSelectView> {
    public final boolean isShow;

    ShowCustomProgressBarCommand(boolean isShow) {
      // Built with Moxy's AddToEndStrategy, like every command here, so a new command is appended
      // instead of replacing one with the same tag.
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.isShow = isShow;
    }

    /**
     * Called with one view; repeats showCustomProgress with the flag captured at construction.
     */
    @Override
    public void a(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showCustomProgress(isShow);
    }
  }

  /**
   * Its a method calls showProgressDialog, not a method named after its showProgressBar tag.
   */
  public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<ModeSelectView> {
    public final boolean isShow;

    ShowProgressBarCommand(boolean isShow) {
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.isShow = isShow;
    }

    @Override
    public void a(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showProgressDialog(isShow);
    }
  }

  public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<ModeSelectView> {
    public final String text;

    ShowErrorCommand(String text) {
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.text = text;
    }

    @Override
    public void a(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showSnackbar(text);
    }
  }

  /**
   * Holds the config reference given to showConfig, so a replay passes that same object rather
   * than a newer configuration.
   */
  public class ShowConfigCommand extends com.talvonix.base.ui.common.MoxyCommand<ModeSelectView> {
    public final AppConfig config;

    ShowConfigCommand(AppConfig config) {
      super("showConfig", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.config = config;
    }

    @Override
    public void a(com.talvonix.base.ui.mode.ModeSelectView mvpView) {
      mvpView.showConfig(config);
    }
  }
}
