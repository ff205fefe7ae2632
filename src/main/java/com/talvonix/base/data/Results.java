/*
 * Groups small value types that each carry one outcome: a user profile, an address, labels, an API
 * error, a code with an enabled flag, or an Android activity result code with its Intent. The six
 * data-free classes at the end hold no state, so only their class tells one outcome from another.
 * Each holder gets its value through its constructor, and none has a setter.
 */
package com.talvonix.base.data;

import android.content.Intent;

import com.talvonix.base.data.error.ApiException2;
import com.talvonix.base.data.model.remote.response.Labels;
import com.talvonix.base.data.model.remote.response.UserProfile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Results {


    public static final class UserHolder {
        private  UserProfile user;

        public UserHolder() {
            // The no-argument form passes mask 1, so the user field always ends up null.
            this((UserProfile) null, 1, (DefaultConstructorMarker) null);
        }

        public UserHolder(UserProfile user) {
            this.user = user;
        }

        // Bit 0 of the mask replaces the user with the default null value.
        public UserHolder(UserProfile user, int mask, DefaultConstructorMarker constructorMarker) {
            this((mask & 1) != 0 ? (UserProfile) null : user);
        }
    }
   public static final class AccountHolder {
       private UserProfile.Address account;

       public AccountHolder(UserProfile.Address account) {
           this.account = account;
       }

       public final UserProfile.Address getAccount() {
           return this.account;
       }
   }

    public static final class LabelsHolder {
        private Labels labels;

        public LabelsHolder(Labels labels) {
            this.labels = labels;
        }

        public final Labels getLabels() {
            return this.labels;
        }
    }

    public static final class ErrorWrapper {
        private final ApiException2 error;

        public ErrorWrapper(ApiException2 retrofitException) {
            // Fails at construction when given null, so getError never returns null from a wrapper
            // that was built.
            Intrinsics.checkParameterIsNotNull(retrofitException, "retrofitException");
            error = retrofitException;
        }

        public final ApiException2 getError() {
            return this.error;
        }
    }

    public static final class StatusFlag {
        private int code;
        private boolean enabled;

        /**
         * The code is stored exactly as given; nothing here checks its range or ties it to the
         * enabled flag.
         */
        public StatusFlag(int code, boolean enabled) {
            this.code = code;
            this.enabled = enabled;
        }

        public final int getCode() {
            return this.code;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

    }

    public static final class ActivityResult {
        private int resultCode;
        private Intent data;

        /**
         * Both values are kept as passed; data is not null-checked, so getData can return null.
         */
        public ActivityResult(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        public final int getResultCode() {
            return this.resultCode;
        }

        public final Intent getData() {
            return this.data;
        }

    }

    /**
     * Like the other classes below it, this one has no fields, so any instance is interchangeable
     * with any other.
     */
    public static final class Cancelled {
        public Cancelled() {}
    }

    public static final class Failure {
        public Failure() {}
    }

    public static final class Empty {
        public Empty() {}
    }

    public static final class Success {
        public Success() {}
    }

    public static final class Finished {
        public Finished() {}
    }

    public static final class Loading {
        public Loading() {}
    }
}
