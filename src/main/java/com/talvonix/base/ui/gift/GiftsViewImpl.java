package com.talvonix.base.ui.gift;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.Iterator;
import java.util.List;

public class GiftsViewImpl extends MvpViewState<GiftsView> implements GiftsView {

    @Override
    public void showGifts(List<GiftItem> gifts) {
        // The command keeps the same list reference, not a copy, so later changes to gifts appear
        // when it is applied again.
        GiftsViewImpl.ShowGiftsItemsCommand cmd = new GiftsViewImpl.ShowGiftsItemsCommand(gifts);
        this.mViewCommands.beforeApply(cmd);
        // This follows the same order as the feedback view. this.a.a goes first, then the views,
        // and this.a.b only when a view is attached.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            Iterator it = this.mViews.iterator();

            while (it.hasNext()) {
                GiftsView view = (GiftsView) it.next();
                view.showGifts(gifts);
            }

            this.mViewCommands.afterApply(cmd);
        }
    }

    public class ShowGiftsItemsCommand extends ViewCommand<GiftsView> {

        public final List<GiftItem> gifts;

        ShowGiftsItemsCommand(List<GiftItem> gifts) {
            super("showGiftsItems", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.gifts = gifts;
        }

        @Override
        public void apply(GiftsView view) {
            view.showGifts(this.gifts);
        }
    }
}
