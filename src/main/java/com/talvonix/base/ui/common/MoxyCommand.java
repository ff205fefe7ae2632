package com.talvonix.base.ui.common;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/**
 * Moxy's ViewCommand whose apply is written as {@code a(view)} in the view states.
 */
public abstract class MoxyCommand<V extends MvpView> extends ViewCommand<V> {
    protected MoxyCommand(String tag, Class<? extends StateStrategy> strategy) {
        super(tag, strategy);
    }

    public abstract void a(V view);

    @Override
    public void apply(V view) {
        a(view);
    }
}
