/*
 * Wraps each view call in a command holding its argument, passes the command to a, and repeats the
 * call on every view in b. Each command is registered with AddToEndStrategy and can reapply its
 * stored value to a view through its a method.
 */
package com.talvonix.base.ui.promocodes;

import java.util.Iterator;

public class PromocodesViewState extends com.talvonix.base.ui.common.BaseViewState<PromocodesView>
  implements PromocodesView
{
  public PromocodesViewState()
  {
  }

  @Override
  public void showProgressBar(boolean show)
  {
    // The command reaches this.a.a before any view is called; when b is null or empty the method
    // returns early, so this.a.b is never called for that command.
    ShowProgressBarCommand command = new ShowProgressBarCommand(show);
    this.a.a(command);
    if ((this.b == null) || (this.b.isEmpty()))
      return;
    Iterator iterator = this.b.iterator();
    while (iterator.hasNext())
      ((PromocodesView)iterator.next()).showProgressBar(show);
    this.a.b(command);
  }

  @Override
  public void showCustomProgressBar(boolean show)
  {
    // Same sequence as showProgressBar, carrying the custom progress flag.
    ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(show);
    this.a.a(command);
    if ((this.b == null) || (this.b.isEmpty()))
      return;
    Iterator iterator = this.b.iterator();
    while (iterator.hasNext())
      ((PromocodesView)iterator.next()).showCustomProgressBar(show);
    this.a.b(command);
  }

  @Override
  public void showError(String message)
  {
    // Same sequence again, carrying the error message, which may be null.
    ShowErrorCommand command = new ShowErrorCommand(message);
    this.a.a(command);
    if ((this.b == null) || (this.b.isEmpty()))
      return;
    Iterator iterator = this.b.iterator();
    while (iterator.hasNext())
      ((PromocodesView)iterator.next()).showError(message);
    this.a.b(command);
  }

  /**
   * Keeps the flag so a(view) can call showCustomProgressBar with it later.
   */
  public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodesView>
  {
    public final boolean show;

    ShowCustomProgressBarCommand(boolean show)
    {
      // Registered under its method name with AddToEndStrategy.
      super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void a(PromocodesView view)
    {
      view.showCustomProgressBar(this.show);
    }
  }

  public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodesView>
  {
    public final boolean show;

    ShowProgressBarCommand(boolean show)
    {
      super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void a(PromocodesView view)
    {
      view.showProgressBar(this.show);
    }
  }

  public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<PromocodesView>
  {
    public final String message;

    ShowErrorCommand(String message)
    {
      super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
      this.message = message;
    }

    @Override
    public void a(PromocodesView view)
    {
      view.showError(this.message);
    }
  }
}
