/*
 * Records and forwards AddressSelectionView calls. Each override builds a command holding its
 * arguments and passes it to a.a. When b is non-null and non-empty, it then calls the same method
 * on each view in b before passing the command to a.b. Each command keeps its arguments in final
 * fields and registers a name string and AddToEndStrategy with MoxyCommand. It replays the call on
 * the view given to its a(controller).
 */
package com.talvonix.base.ui.checkout.address.pickup;

import com.talvonix.base.data.model.remote.response.AppConfig;

import java.util.Iterator;

public class AddressSelectionViewState extends com.talvonix.base.ui.common.MoxyViewState<AddressSelectionView> implements AddressSelectionView {

    @Override
    public void showPickup(AppConfig.ConfigDelivery value, int total) {

        // The config and the total are captured in one command, so a replay restores them
        // together.
        ShowPickupCommand command = new ShowPickupCommand( value, total);
        // a.a gets the command before the views in b are called, even when b is null or empty.
        a.a(command);

        if (b!=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddressSelectionView controller;
            while(iterator.hasNext()){
                controller = (AddressSelectionView)iterator.next();
                controller.showPickup(value, total);
            }
            // Reached only when b had at least one view, after every one of them received
            // showPickup.
            a.b(command);
        }

    }

    @Override
    public void showSnackbar(String message) {

        // Recorded as ShowErrorCommand under the name "showError", while the view method is
        // showSnackbar.
        ShowErrorCommand command = new ShowErrorCommand(message);
        a.a(command);

        if (b!=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddressSelectionView controller;
            while(iterator.hasNext()){
                controller = (AddressSelectionView)iterator.next();
                controller.showSnackbar(message);
            }
            a.b(command);
        }

    }

    @Override
    public void showProgressDialog(boolean value) {

        // showProgressDialog is recorded under the name "showProgressBar".
        ShowProgressBarCommand command = new ShowProgressBarCommand(value);
        a.a(command);

        if (b!=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddressSelectionView controller;
            while(iterator.hasNext()){
                controller = (AddressSelectionView)iterator.next();
                controller.showProgressDialog(value);
            }
            a.b(command);
        }

    }

    @Override
    public void showCustomProgress(boolean value) {

        // showCustomProgress is recorded under the name "showCustomProgressBar".
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(value);
        a.a(command);

        if (b!=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddressSelectionView controller;
            while(iterator.hasNext()){
                controller = (AddressSelectionView)iterator.next();
                controller.showCustomProgress(value);
            }
            a.b(command);
        }

    }

    public class ShowPickupCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressSelectionView>{

        public final AppConfig.ConfigDelivery pickupAddress;
        /**
         * Holds the total from showPickup; a(controller) passes it back as the second argument.
         */
        public final int position;

        ShowPickupCommand(AppConfig.ConfigDelivery pickupAddress, int position) {
            // Every command here uses AddToEndStrategy.
            super("showPickup", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.pickupAddress = pickupAddress;
            this.position = position;
        }

        @Override
        public void a(AddressSelectionView controller) {

            controller.showPickup(pickupAddress, position);

        }
    }

    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressSelectionView>{

        /**
         * Flag replayed through showCustomProgress.
         */
        public final boolean show;

        ShowCustomProgressBarCommand(boolean show) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(AddressSelectionView controller) {

            controller.showCustomProgress(show);

        }
    }

    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressSelectionView>{

        /**
         * Message replayed through showSnackbar.
         */
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(AddressSelectionView controller) {

            controller.showSnackbar(message);

        }
    }

    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<AddressSelectionView>{

        /**
         * Flag replayed through showProgressDialog.
         */
        public final boolean show;

        ShowProgressBarCommand(boolean show) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(AddressSelectionView controller) {

            controller.showProgressDialog(show);

        }
    }
}
