package org.zenvinex.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Unwraps ContextWrappers (themes, dialogs...) down to the Activity under them; any other
     * context comes back as it is.
     */
    public static Context unwrapContext(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
