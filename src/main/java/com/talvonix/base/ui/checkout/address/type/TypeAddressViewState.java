/*
 * Stands between TypeAddressPresenter and the attached TypeAddressView instances. Each view call
 * is wrapped in a nested command that holds its argument, and the command is passed to this.a.a.
 * Then, when this.b has at least one view, the call is forwarded to every view and the command is
 * passed to this.a.b. A command's a(view) repeats the stored call on the view it is given, so a
 * fragment choice, error or progress call can be applied to a view again later. Every command
 * passes its method name as tag, together with Moxy's AddToEndStrategy class, to the superclass.
 */
package com.talvonix.base.ui.checkout.address.type;

import com.talvonix.base.data.model.remote.response.AppConfig;

public class TypeAddressViewState extends com.talvonix.base.ui.common.BaseViewState<TypeAddressView> implements TypeAddressView {

    public class ShowPickupAddressCommand extends com.talvonix.base.ui.common.MoxyCommand<TypeAddressView> {
        /**
         * Despite the field name, this holds the address type, not an address; it is passed
         * unchanged to showPickupAddress.
         */
        public final AppConfig.AddressTypeHolder.AddressType address;

        ShowPickupAddressCommand(AppConfig.AddressTypeHolder.AddressType address) {
            super("showPickupAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(TypeAddressView mvpView) {
            mvpView.showPickupAddress(this.address);
        }
    }

    /**
     * With no views attached, only this.a.a receives the command. With one view, the sequence is
     * this.a.a, then view.showPickupAddress(address), then this.a.b.
     */
    @Override
    public void showPickupAddress(AppConfig.AddressTypeHolder.AddressType address) {
        ShowPickupAddressCommand command = new ShowPickupAddressCommand(address);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (TypeAddressView v : this.b) {
                v.showPickupAddress(address);
            }

            this.a.b(command);
            return;
        }
    }

    public class ShowUserAddressCommand extends com.talvonix.base.ui.common.MoxyCommand<TypeAddressView> {
        /**
         * Same role as in ShowPickupAddressCommand, but passed to showUserAddress.
         */
        public final AppConfig.AddressTypeHolder.AddressType address;

        ShowUserAddressCommand(AppConfig.AddressTypeHolder.AddressType address) {
            super("showUserAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(TypeAddressView mvpView) {
            mvpView.showUserAddress(this.address);
        }
    }

    @Override
    public void showUserAddress(AppConfig.AddressTypeHolder.AddressType address) {
        ShowUserAddressCommand command = new ShowUserAddressCommand(address);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (TypeAddressView v : this.b) {
                v.showUserAddress(address);
            }

            this.a.b(command);
            return;
        }
    }

    /**
     * showError is not declared in TypeAddressView itself; it comes through BaseView and is
     * recorded the same way as the address calls.
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<TypeAddressView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(TypeAddressView mvpView) {
            mvpView.showError(this.message);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (TypeAddressView v : this.b) {
                v.showError(message);
            }
            this.a.b(command);
            return;
        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<TypeAddressView> {
        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(TypeAddressView mvpView) {
            mvpView.showProgressBar(this.visible);
        }
    }

    @Override
    public void showProgressBar(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (TypeAddressView v : this.b) {
                v.showProgressBar(visible);
            }
            this.a.b(command);
            return;
        }
    }

    /**
     * Kept apart from ShowProgressBarCommand, with its own tag, so the custom progress flag and
     * the plain progress flag are stored as separate commands.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<TypeAddressView> {
        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(TypeAddressView mvpView) {
            mvpView.showCustomProgressBar(this.visible);
        }
    }

    /**
     * Same forward-and-record order as showProgressBar, applied to the custom progress indicator.
     */
    @Override
    public void showCustomProgressBar(boolean visible) {
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        this.a.a(command);
        if (this.b != null && !this.b.isEmpty()) {
            for (TypeAddressView v : this.b) {
                v.showCustomProgressBar(visible);
            }
            this.a.b(command);
            return;
        }
    }
}
