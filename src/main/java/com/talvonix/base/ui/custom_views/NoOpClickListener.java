/*
 * A shared do-nothing dialog click listener, used by UnpaidAlertDialogBuilder as the placeholder
 * button handler.
 */
package com.talvonix.base.ui.custom_views;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
  public static final NoOpClickListener instance = new NoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }

  NoOpClickListener() {
  }
}
