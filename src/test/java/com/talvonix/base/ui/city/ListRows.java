package com.talvonix.base.ui.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvonix.base.AppTestRule;

/** Test support for the city, mode and restaurant lists: taps a list row. */
public final class ListRows {
    private ListRows() {
    }

    /** Taps the row of list that shows text (waiting for it to be laid out). */
    public static void tap(RecyclerView list, String text) {
        View[] found = new View[1];
        AppTestRule.waitFor("the row " + text, () -> (found[0] = AppTestRule.find(list, text)) != null);
        list.findContainingItemView(found[0]).performClick();
    }
}
