package com.talvonix.base.ui.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvonix.base.AppTestRule;

/** Test support for the city, mode and restaurant lists: finds a shown text, taps a list row. */
public final class ListRows {
    private ListRows() {
    }

    /** Taps the row of list that shows text (waiting for it to be laid out). */
    public static void tap(RecyclerView list, String text) {
        View[] found = new View[1];
        AppTestRule.waitFor("the row " + text, () -> (found[0] = find(list, text)) != null);
        list.findContainingItemView(found[0]).performClick();
    }

    /** The shown TextView under view whose text is text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
