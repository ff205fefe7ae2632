package com.talvonix.base.ui.promocodes;

import java.util.Iterator;

/**
 * Each view call is wrapped in a command, passed to a, and then forwarded to every view in b.
 */
public class PromocodesViewState extends com.arellomobile.mvp.viewstate.MvpViewState<PromocodesView>
  implements PromocodesView
{
  public PromocodesViewState()
  {
  }

  @Override
  public void showProgressDialog(boolean show)
  {
    ShowProgressBarCommand command = new ShowProgressBarCommand(show);
    this.mViewCommands.beforeApply(command);
    // With b null or empty no view is called and this.a.b is skipped. The command has then only
    // been given to this.a.a.
    if ((this.mViews == null) || (this.mViews.isEmpty()))
      return;
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext())
      ((PromocodesView)iterator.next()).showProgressDialog(show);
    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showCustomProgress(boolean show)
  {
    ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
    this.mViewCommands.beforeApply(command);
    // With b null or empty no view is called and this.a.b is skipped.
    if ((this.mViews == null) || (this.mViews.isEmpty()))
      return;
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext())
      ((PromocodesView)iterator.next()).showCustomProgress(show);
    this.mViewCommands.afterApply(command);
  }

  @Override
  public void showSnackbar(String message)
  {
    ShowErrorCommand command = new ShowErrorCommand(message);
    this.mViewCommands.beforeApply(command);
    // With b null or empty no view is called and this.a.b is skipped.
    if ((this.mViews == null) || (this.mViews.isEmpty()))
      return;
    Iterator iterator = this.mViews.iterator();
    while (iterator.hasNext())
      ((PromocodesView)iterator.next()).showSnackbar(message);
    this.mViewCommands.afterApply(command);
  }

  public class ShowCustomProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PromocodesView>
  {
    /**
     * Kept so a(view) repeats the call with the same argument.
     */
    public final boolean show;

    ShowCustomProgressBarCommand(boolean show)
    {
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(PromocodesView view)
    {
      view.showCustomProgress(this.show);
    }
  }

  public class ShowProgressBarCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PromocodesView>
  {
    public final boolean show;

    ShowProgressBarCommand(boolean show)
    {
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(PromocodesView view)
    {
      view.showProgressDialog(this.show);
    }
  }

  public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand<PromocodesView>
  {
    /**
     * Kept so a(view) repeats showError with the same message, null included.
     */
    public final String message;

    ShowErrorCommand(String message)
    {
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(PromocodesView view)
    {
      view.showSnackbar(this.message);
    }
  }
}
