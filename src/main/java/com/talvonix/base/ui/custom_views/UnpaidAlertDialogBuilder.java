/*
 * An AlertDialog.Builder that keeps the button texts and listeners in its own fields instead of
 * handing them to the superclass, and applies them only in show(). show() builds the base dialog
 * and adds every button that has text with a do-nothing placeholder. It then shows the dialog,
 * puts View click listeners on the buttons that have a listener, and gives all three buttons one
 * fixed colour. A button set with a null listener keeps the dialog's default click handling.
 * create() is blocked, so each dialog comes from show().
 */
package com.talvonix.base.ui.custom_views;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class UnpaidAlertDialogBuilder extends AlertDialog.Builder {

  /**
   * Null text means show() does not add that button.
   */
  private CharSequence negativeText;
  private CharSequence positiveText;
  private CharSequence neutralText;
  private DialogInterface.OnClickListener negativeListener;
  private DialogInterface.OnClickListener positiveListener;
  private DialogInterface.OnClickListener neutralListener;
  /**
   * Boxed so that null can mean keeping the dialog's default; show() applies it only when a value
   * is set.
   */
  private Boolean cancelableOnTouchOutside;
  private DialogInterface.OnDismissListener dismissListener;

  @Override
  public AlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    // A null listener records only the text, and the button keeps default handling; otherwise text
    // and listener go through setPositiveButtonResource.
    if (listener == null) {
      this.positiveText = this.getContext().getString(textId);
      this.positiveListener = null;
      return this;
    }
    return (AlertDialog.Builder)this.setPositiveButtonResource(textId, listener);
  }

  @Override
  public AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    // Mirrors setPositiveButton for the negative button.
    if (listener == null) {
      this.negativeText = this.getContext().getString(textId);
      this.negativeListener = null;
      return this;
    }
    return (AlertDialog.Builder)this.setNegativeButtonResource(textId, listener);
  }

  public final UnpaidAlertDialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.negativeListener = listener;
    this.negativeText = text;
    return this;
  }

  public final UnpaidAlertDialogBuilder setPositiveButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.positiveListener = listener;
    this.positiveText = text;
    return this;
  }

  /**
   * Resolves the string from the builder's context and stores it with the listener through
   * setNegativeButtonText.
   */
  public final UnpaidAlertDialogBuilder setNegativeButtonResource(int textId, DialogInterface.OnClickListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    String text = this.getContext().getString(textId);
    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(textId)");
    this.setNegativeButtonText((CharSequence)text, listener);
    return this;
  }

  public final UnpaidAlertDialogBuilder setPositiveButtonResource(int textId, DialogInterface.OnClickListener listener) {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    String text = this.getContext().getString(textId);
    Intrinsics.checkExpressionValueIsNotNull(text, "context.getString(textId)");
    this.setPositiveButtonText((CharSequence)text, listener);
    return this;
  }

  // Creating without showing is not supported; the buttons are wired up after show
  @Override
  public AlertDialog create() {
    throw new UnsupportedOperationException("UnpaidAlertDialogBuilder.create(): use show() instead..");
  }

  @Override
  public AlertDialog show() {
    // super.create() is called directly because this class's create() throws.
    final AlertDialog alertDialog = super.create();
    // The placeholder lets setButton add each button; a click that reaches it runs nothing beyond
    // the dialog's own handling.
    DialogInterface.OnClickListener defaultListener = (DialogInterface.OnClickListener)NoOpClickListener.instance;
    if (positiveText != null) {
      alertDialog.setButton(-1, positiveText, defaultListener);
    }

    if (negativeText != null) {
      alertDialog.setButton(-2, negativeText, defaultListener);
    }

    if (neutralText != null) {
      alertDialog.setButton(-3, neutralText, defaultListener);
    }

    if (dismissListener != null) {
      alertDialog.setOnDismissListener(dismissListener);
    }

    // Applied only when a value was stored; otherwise the base dialog's default stands.
    if (this.cancelableOnTouchOutside != null) {
      Boolean cancelableOnTouchOutside = this.cancelableOnTouchOutside;
      if (cancelableOnTouchOutside == null) {
        Intrinsics.throwNpe();
      }
      alertDialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    // Buttons exist only after show, so the View listeners and colours below have to come after
    // this call.
    alertDialog.show();
    // Button listeners are replaced so that clicks do not dismiss the dialog
    if (positiveListener != null) {
      // Reads positiveListener from the builder at click time, so a later setPositiveButtonText on
      // this builder changes what runs; which is passed as -1 to match the button.
      alertDialog.getButton(-1).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          positiveListener.onClick((DialogInterface)alertDialog, -1);
        }
      }));
    }

    if (negativeListener != null) {
      // Same wiring for the negative button, passing -2.
      alertDialog.getButton(-2).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          negativeListener.onClick((DialogInterface)alertDialog, -2);
        }
      }));
    }

    if (neutralListener != null) {
      alertDialog.getButton(-3).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          neutralListener.onClick((DialogInterface)alertDialog, -3);
        }
      }));
    }

    // Every button gets the same fixed colour, whatever colours the caller's theme sets.
    alertDialog.getButton(-2).setTextColor(Color.parseColor("#ef6535"));
    alertDialog.getButton(-1).setTextColor(Color.parseColor("#ef6535"));
    alertDialog.getButton(-3).setTextColor(Color.parseColor("#ef6535"));
    Intrinsics.checkExpressionValueIsNotNull(alertDialog, "alertDialog");
    return alertDialog;
  }

  public UnpaidAlertDialogBuilder(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  /**
   * Static accessors over the private listener fields.
   */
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
