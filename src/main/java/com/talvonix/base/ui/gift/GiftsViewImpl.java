/*
 * Moxy view state for the gift screen. showGifts wraps the list in a command and passes it to
 * this.a.a, forwards the call to each view in b and then passes the command to this.a.b. The
 * command's a override repeats showGifts with the stored list.
 */
package com.talvonix.base.ui.gift;

import com.talvonix.base.ui.common.MoxyViewState;
import com.talvonix.base.ui.common.MoxyCommand;

import java.util.Iterator;
import java.util.List;

public class GiftsViewImpl extends MoxyViewState<GiftsView> implements GiftsView {

    @Override
    public void showGifts(List<GiftItem> gifts) {
        GiftsViewImpl.ShowGiftsItemsCommand cmd = new GiftsViewImpl.ShowGiftsItemsCommand(gifts);
        this.a.a(cmd);
        if (this.b != null && !this.b.isEmpty()) {
            Iterator it = this.b.iterator();

            while (it.hasNext()) {
                GiftsView view = (GiftsView) it.next();
                view.showGifts(gifts);
            }

            this.a.b(cmd);
        }
    }

    public class ShowGiftsItemsCommand extends MoxyCommand<GiftsView> {

        public final List<GiftItem> gifts;

        ShowGiftsItemsCommand(List<GiftItem> gifts) {
            super("showGiftsItems", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            // Only the reference is stored, so a later a(view) call sees any change made to the
            // list after this call.
            this.gifts = gifts;
        }

        @Override
        public void a(GiftsView view) {
            view.showGifts(this.gifts);
        }
    }
}
