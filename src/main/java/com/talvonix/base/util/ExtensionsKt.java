/*
 * Small helpers for views and text: turn an HTML string into a Spanned on any API level, run a
 * function only on a non-null value, and change some of a view's margins while keeping the others.
 * The setMargins$default method sets chosen arguments to null by bit mask before it calls
 * setMargins, where a null side means keep the current margin.
 */
package com.talvonix.base.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExtensionsKt {
    public static final Spanned fromHtml(Context receiver, String source) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(source, "source");
        // From API 24 the two-argument Html.fromHtml is called with flag 0, the legacy mode; older
        // releases only offer the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            Spanned spanned = Html.fromHtml(source, 0);
            Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)");
            return spanned;
        }
        Spanned spanned2 = Html.fromHtml(source);
        Intrinsics.checkExpressionValueIsNotNull(spanned2, "Html.fromHtml(source)");
        return spanned2;
    }

    /**
     * For a null receiver f is not called at all, and whatever f does, nothing is returned.
     */
    public static final <T> void ifNotNull(T receiver, Function1<? super T, Unit> f) {
        Intrinsics.checkParameterIsNotNull(f, "f");
        if (receiver != null) {
            f.invoke(receiver);
        }
    }

    /**
     * Bit 1 clears left, 2 top, 4 right and 8 bottom; for example i = 5 sets left and right to
     * null, so only the given top and bottom are applied.
     */
    public static void setMargins$default(View view, Integer num, Integer num2, Integer num3, Integer num4, int i, Object obj) {
        Integer num5 = null;
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        if ((i & 4) != 0) {
            num3 = null;
        }
        if ((i & 8) == 0) {
            num5 = num4;
        }
        setMargins(view, num, num2, num3, num5);
    }

    public static final void setMargins(View receiver, Integer left, Integer top, Integer right, Integer bottom) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        ViewGroup.LayoutParams layoutParams = receiver.getLayoutParams();
        // A view whose layout params carry no margins, or that has no params at all, is left as it
        // is.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            // Each null argument keeps the view's current margin on that side, so setMargins(v, 8,
            // null, null, null) changes only the left margin.
            marginLayoutParams.setMargins(left != null ? left.intValue() : marginLayoutParams.leftMargin, top != null ? top.intValue() : marginLayoutParams.topMargin, right != null ? right.intValue() : marginLayoutParams.rightMargin, bottom != null ? bottom.intValue() : marginLayoutParams.bottomMargin);
            // Setting the params again makes the view request a new layout, so the changed margins
            // take effect.
            receiver.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * The same conversion as the Context overload, for callers that have no Context.
     */
    public static final Spanned fromHtml(String html) {
        Spanned spanned;
        Intrinsics.checkParameterIsNotNull(html, "html");
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = Html.fromHtml(html, 0);
            Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)");
        } else {
            spanned = Html.fromHtml(html);
            Intrinsics.checkExpressionValueIsNotNull(spanned, "Html.fromHtml(html)");
        }
        return spanned;
    }
}
