/*
 * A NumberPicker subclass offering the four framework constructor forms; each passes its arguments
 * to the superclass and then calls init.
 */
package com.talvonix.base.ui.custom_views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class StyledNumberPicker extends NumberPicker {
  public StyledNumberPicker(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.init(context);
  }

  /**
   * LayoutInflater uses this two-argument form when the view appears in an XML layout; attrs must
   * be non-null here.
   */
  public StyledNumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    this.init(context);
  }

  public StyledNumberPicker(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    this.init(context);
  }

  /**
   * Calls a superclass constructor that exists only from API 21; the annotation only tells lint
   * so.
   */
  @TargetApi(21)
  public StyledNumberPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    this.init(context);
  }

  /**
   * Runs in every constructor form, after the superclass is set up.
   */
  private final void init(Context context) {
  }
}
