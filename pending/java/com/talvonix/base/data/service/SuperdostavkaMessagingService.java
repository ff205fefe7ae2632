// TEMPORARY placeholder (see tools/android-prep.sh): staged only while the real com/talvonix/base/data/service/SuperdostavkaMessagingService.kt is left out of the build.
package com.talvonix.base.data.service;

public class SuperdostavkaMessagingService {
    public static final Companion Companion = new Companion();

    public static String getActionKey() { return "action"; }

    public static String getReceiveCancelOrderAction() { return "receive_cancel_order"; }

    public static String getReceiveCancelStatusAction() { return "receive_cancel_status"; }

    public static final class Companion {
        public final String getActionKey() { return "action"; }

        public final String getPromocodesAction() { return "promocodes"; }

        public final String getActionsAction() { return "actions"; }
    }
}
