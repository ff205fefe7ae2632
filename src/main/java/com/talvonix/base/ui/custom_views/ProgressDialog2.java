/*
 * A Dialog that shows only a spinner from R.layout.progress_dialog on a transparent window, with
 * the spinner tinted by color.
 */
package com.talvonix.base.ui.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

import com.talvonix.base.R;

public final class ProgressDialog2 extends Dialog {
  /**
   * Read only in onCreate, so setColor takes effect only before the dialog is first shown.
   */
  private int color;

  public final void setColor(int color) {
    this.color = color;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features have to be requested before setContentView, which comes after.
    this.requestWindowFeature(1);
    Window window = this.getWindow();
    if (window != null) {
      window.setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
    }

    this.setContentView(R.layout.progress_dialog);
    ProgressBar progressBar = (ProgressBar)this.findViewById(R.id.progress_bar);
    Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
    // SRC_IN keeps the spinner's shape and replaces its colour with color.
    progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
  }

  public ProgressDialog2(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }
}
