/*
 * Records and forwards every AddAddressView call. Each override wraps its arguments in a matching
 * command object and hands it to a.a. Then, only if b is non-null and non-empty, it calls the same
 * method on each view in b and finally passes the command to a.b. Each nested command stores its
 * arguments in final fields and gives the MoxyCommand superclass a name string and
 * AddToEndStrategy. Its a(controller) replays the stored call on the view it is given.
 */
package com.talvonix.base.ui.checkout.address.add;

import com.talvonix.base.data.model.remote.response.SuggestionsResponse;
import com.talvonix.base.data.model.remote.response.UserProfile;

import java.util.Iterator;

public class AddAddressViewState extends com.talvonix.base.ui.common.MoxyViewState<AddAddressView> implements AddAddressView {

    @Override
    public void showAddressSuggestions( SuggestionsResponse suggestions) {
        // The command keeps the suggestions reference, so the same object goes both to the views
        // called now and to any later replay through a(controller).
        ShowAddressSuggestionsCommand command = new ShowAddressSuggestionsCommand(suggestions);
        // a.a receives the command before any view is called, and this happens even when b holds
        // no view.
        a.a(command);

        // With b null or empty, both the loop and the a.b call are skipped, so the command has
        // only gone through a.a.
        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.showAddressSuggestions(suggestions);
            }
            // a.b runs once, and only after every view in b has received the call; an exception
            // thrown by a view skips it.
            a.b(command);
        }

    }

    @Override
    public void afterSuccessAddNewAddress( UserProfile.Address address) {
        // Same sequence as showAddressSuggestions: the address object is captured once and shared
        // between the views called now and any replay.
        AfterSuccessAddNewAddressCommand command = new AfterSuccessAddNewAddressCommand(address);
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.afterSuccessAddNewAddress(address);
            }
            a.b(command);
        }

    }

    @Override
    public void afterErrorAddNewAddress() {
        // There are no arguments, so the command carries only its name and strategy.
        AfterErrorAddNewAddressCommand command = new AfterErrorAddNewAddressCommand();
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.afterErrorAddNewAddress();
            }
            a.b(command);
        }

    }

    @Override
    public void needSelectAddressFromList() {
        NeedSelectAddressFromListCommand command = new NeedSelectAddressFromListCommand();
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.needSelectAddressFromList();
            }
            a.b(command);
        }

    }

    @Override
    public void setDadataAvailable(boolean available) {
        // The boolean is copied into the command, so each call creates a separate command holding
        // its own value.
        DadataAvailableCommand command = new DadataAvailableCommand(available);
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.setDadataAvailable(available);
            }
            a.b(command);
        }

    }

    @Override
    public void showSnackbar(String message) {
        // showSnackbar is recorded as a ShowErrorCommand, whose name string is "showError" rather
        // than the method name.
        ShowErrorCommand command = new ShowErrorCommand(message);
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.showSnackbar(message);
            }
            a.b(command);
        }

    }

    @Override
    public void showProgressDialog(boolean visible) {
        // showProgressDialog maps to ShowProgressBarCommand, named "showProgressBar".
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.showProgressDialog(visible);
            }
            a.b(command);
        }

    }

    @Override
    public void showCustomProgress(boolean visible) {
        // showCustomProgress maps to ShowCustomProgressBarCommand, named "showCustomProgressBar".
        ShowCustomProgressBarCommand command = new ShowCustomProgressBarCommand(visible);
        a.a(command);

        if (b !=null && !b.isEmpty()){
            Iterator iterator = b.iterator();
            AddAddressView controller;
            while(iterator.hasNext()){
                controller = (AddAddressView)iterator.next();
                controller.showCustomProgress(visible);
            }
            a.b(command);
        }

    }

    /**
     * Holds the suggestions for showAddressSuggestions; a(controller) calls that method on the
     * given view with the stored value.
     */
    public class ShowAddressSuggestionsCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        public final SuggestionsResponse suggestions;

        ShowAddressSuggestionsCommand( SuggestionsResponse suggestions) {
            // The name string and the AddToEndStrategy class go to MoxyCommand; every command in
            // this class uses AddToEndStrategy.
            super("showAddressSuggestions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.suggestions = suggestions;
        }

        @Override
        public void a(AddAddressView controller) {

            controller.showAddressSuggestions(suggestions);

        }
    }

    /**
     * Replays afterSuccessAddNewAddress with the stored address, which is null if null was passed
     * in.
     */
    public class AfterSuccessAddNewAddressCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        public final UserProfile.Address address;

        AfterSuccessAddNewAddressCommand( UserProfile.Address address) {
            super("afterSuccessAddNewAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(AddAddressView controller) {

            controller.afterSuccessAddNewAddress(address);

        }
    }

    /**
     * The name string is "dadataAvailable" while the replayed method is setDadataAvailable;
     * a(controller) passes the stored boolean.
     */
    public class DadataAvailableCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        public final boolean available;

        DadataAvailableCommand(boolean available ) {
            super("dadataAvailable", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.available = available ;
        }

        @Override
        public void a(AddAddressView controller) {

            controller.setDadataAvailable(available);

        }
    }

    /**
     * Argument-free command; a(controller) just calls afterErrorAddNewAddress.
     */
    public class AfterErrorAddNewAddressCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        AfterErrorAddNewAddressCommand() {
            super("afterErrorAddNewAddress", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(AddAddressView controller) {

            controller.afterErrorAddNewAddress();

        }
    }

    /**
     * Argument-free; it replays needSelectAddressFromList.
     */
    public class NeedSelectAddressFromListCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        NeedSelectAddressFromListCommand() {
            super("needSelectAddressFromList", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void a(AddAddressView controller) {

            controller.needSelectAddressFromList();

        }
    }


    /**
     * Stores visible and replays it through showCustomProgress.
     */
    public class ShowCustomProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        public final boolean visible;

        ShowCustomProgressBarCommand(boolean visible) {
            super("showCustomProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(AddAddressView controller) {

            controller.showCustomProgress(visible);

        }
    }

    /**
     * Carries the message for showSnackbar under the name "showError".
     */
    public class ShowErrorCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        public final String message;

        ShowErrorCommand(String message) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void a(AddAddressView controller) {

            controller.showSnackbar(message);

        }
    }

    /**
     * Stores visible and replays it through showProgressDialog under the name "showProgressBar".
     */
    public class ShowProgressBarCommand extends com.talvonix.base.ui.common.MoxyCommand<AddAddressView>{

        public final boolean visible;

        ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(AddAddressView controller) {

            controller.showProgressDialog(visible);

        }
    }
}
