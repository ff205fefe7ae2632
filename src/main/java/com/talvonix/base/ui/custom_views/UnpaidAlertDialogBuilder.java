package com.talvonix.base.ui.custom_views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import b.d.b.Intrinsics;

public final class UnpaidAlertDialogBuilder extends AlertDialog.Builder {

  private CharSequence negativeText;
  private CharSequence positiveText;
  private CharSequence neutralText;
  private DialogInterface.OnClickListener negativeListener;
  private DialogInterface.OnClickListener positiveListener;
  private DialogInterface.OnClickListener neutralListener;
  private Boolean cancelableOnTouchOutside;
  private DialogInterface.OnDismissListener dismissListener;

  /**
   * Resource-based buttons are routed into the stored text and listener, so they are applied in
   * c() like the text variants.
   */
  @Override
  public AlertDialog.Builder a(int textId, DialogInterface.OnClickListener listener) {
    return (AlertDialog.Builder)this.setPositiveButtonResource(textId, listener);
  }

  @Override
  public AlertDialog.Builder b(int textId, DialogInterface.OnClickListener listener) {
    return (AlertDialog.Builder)this.setNegativeButtonResource(textId, listener);
  }

  public final UnpaidAlertDialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
    Intrinsics.b(text, "text");
    Intrinsics.b(listener, "listener");
    this.negativeListener = listener;
    this.negativeText = text;
    return this;
  }

  public final UnpaidAlertDialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
    Intrinsics.b(text, "text");
    Intrinsics.b(listener, "listener");
    this.positiveListener = listener;
    this.positiveText = text;
    return this;
  }

  /**
   * The text is resolved at call time from the builder's context.
   */
  public final UnpaidAlertDialogBuilder setNegativeButtonResource(int textId, DialogInterface.OnClickListener listener) {
    Intrinsics.b(listener, "listener");
    String text = this.a().getString(textId);
    Intrinsics.a(text, "context.getString(textId)");
    this.setNegativeButtonText((CharSequence)text, listener);
    return this;
  }

  public final UnpaidAlertDialogBuilder setPositiveButtonResource(int textId, DialogInterface.OnClickListener listener) {
    Intrinsics.b(listener, "listener");
    String text = this.a().getString(textId);
    Intrinsics.a(text, "context.getString(textId)");
    this.setPositiveButtonText((CharSequence)text, listener);
    return this;
  }

  // Creating without showing is not supported; the buttons are wired up after show
  @Override
  public AlertDialog b() {
    throw new UnsupportedOperationException("UnpaidAlertDialogBuilder.create(): use show() instead..");
  }

  @Override
  public AlertDialog c() {
    // Buttons get a no-op listener first so they are created; the real listener is attached once
    // shown.
    final AlertDialog alertDialog = super.b();
    DialogInterface.OnClickListener defaultListener = (DialogInterface.OnClickListener)NoOpClickListener.instance;
    if (positiveText != null) {
      alertDialog.a(-1, positiveText, defaultListener);
    }

    if (negativeText != null) {
      alertDialog.a(-2, negativeText, defaultListener);
    }

    if (neutralText != null) {
      alertDialog.a(-3, neutralText, defaultListener);
    }

    if (dismissListener != null) {
      alertDialog.setOnDismissListener(dismissListener);
    }

    // Applied only when set; otherwise the dialog default stays.
    if (this.cancelableOnTouchOutside != null) {
      Boolean cancelableOnTouchOutside = this.cancelableOnTouchOutside;
      if (cancelableOnTouchOutside == null) {
        Intrinsics.a();
      }
      alertDialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    alertDialog.show();
    // Button listeners are replaced so that clicks do not dismiss the dialog
    if (positiveListener != null) {
      alertDialog.a(-1).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          positiveListener.onClick((DialogInterface)alertDialog, -1);
        }
      }));
    }

    if (negativeListener != null) {
      alertDialog.a(-2).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          negativeListener.onClick((DialogInterface)alertDialog, -2);
        }
      }));
    }

    if (neutralListener != null) {
      alertDialog.a(-3).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          neutralListener.onClick((DialogInterface)alertDialog, -3);
        }
      }));
    }

    // The same fixed color is applied to every button after showing.
    alertDialog.a(-2).setTextColor(Color.parseColor("#ef6535"));
    alertDialog.a(-1).setTextColor(Color.parseColor("#ef6535"));
    alertDialog.a(-3).setTextColor(Color.parseColor("#ef6535"));
    Intrinsics.a(alertDialog, "alertDialog");
    return alertDialog;
  }

  public UnpaidAlertDialogBuilder(Context context) {
    super(context);
    Intrinsics.b(context, "context");
  }

  public static final DialogInterface.OnClickListener getPositiveListener(UnpaidAlertDialogBuilder builder) {
    return builder.positiveListener;
  }

  public static final DialogInterface.OnClickListener getNegativeListener(UnpaidAlertDialogBuilder builder) {
    return builder.negativeListener;
  }

  public static final DialogInterface.OnClickListener getNeutralListener(UnpaidAlertDialogBuilder builder) {
    return builder.neutralListener;
  }
}
