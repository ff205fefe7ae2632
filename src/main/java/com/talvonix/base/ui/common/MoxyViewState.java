package com.talvonix.base.ui.common;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Set;

/**
 * Moxy's MvpViewState under the member names the view states call: {@code a} is the command queue
 * ({@code a.a(command)} before the views are called, {@code a.b(command)} after) and {@code b} the
 * attached views.
 */
public abstract class MoxyViewState<V extends MvpView> extends MvpViewState<V> {
    protected final Commands a = new Commands();
    protected final Set<V> b = mViews;

    public final class Commands {
        public void a(ViewCommand<V> command) {
            mViewCommands.beforeApply(command);
        }

        public void b(ViewCommand<V> command) {
            mViewCommands.afterApply(command);
        }
    }
}
