/*
 * Records each call made on an address-list view as a command object and forwards it to the views
 * held in this.b. Each public view method builds its matching nested command and passes it to
 * this.a.a. Then, only when this.b holds at least one view, it calls the same method on every view
 * and passes the command to this.a.b. Each command keeps its argument in a final field, and its
 * a(view) method repeats the original call on the view it is given. All four commands give the
 * superclass a string tag and Moxy's AddToEndStrategy class; removeItem uses the tag
 * "afterSuccessRemoveAddress", and the others use their own method names.
 */
package com.talvonix.base.ui.checkout.address.list;

public class AddressViewState extends com.talvonix.base.ui.common.BaseViewState<AddressListView> implements AddressListView {
    /**
     * Holds the adapter position of a removed row, so that a later a(view) call repeats removeItem
     * with the same index.
     */
    public class AfterSuccessRemoveAddressCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressListView> {
        public final int position;

        AfterSuccessRemoveAddressCommand(int position) {
            super("afterSuccessRemoveAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void a(AddressListView mvpView) {
            mvpView.removeItem(this.position);
        }
    }

    /**
     * When this.b is null or empty, only this.a.a receives the command, no view is called and
     * this.a.b is not reached. For example, with two views attached, both get removeItem(3) before
     * this.a.b runs.
     */
    @Override
    public void removeItem(int position) {
        AfterSuccessRemoveAddressCommand command = new AfterSuccessRemoveAddressCommand(position);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (AddressListView v : this.b) {
                v.removeItem(position);
            }
            this.a.b(command);
            return;
        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressListView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(AddressListView mvpView) {
            mvpView.showError(this.message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (AddressListView v : this.b) {
                v.showError(message);
            }
            this.a.b(command);
            return;
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressListView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(AddressListView mvpView) {
            mvpView.showProgressBar(this.visible);
        }
    }

    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (AddressListView v : this.b) {
                v.showProgressBar(visible);
            }
            this.a.b(command);
            return;
        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressListView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(AddressListView mvpView) {
            mvpView.showCustomProgressBar(this.visible);
        }
    }

    /**
     * Separate from showProgressBar, with its own command class and tag, so the two flags are
     * recorded as independent commands.
     */
    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (AddressListView v : this.b) {
                v.showCustomProgressBar(visible);
            }
            this.a.b(command);
            return;
        }
    }
}
