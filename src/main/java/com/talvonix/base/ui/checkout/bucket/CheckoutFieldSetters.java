/*
 * Static setters that write a presenter and an item adapter directly into BucketFragment's fields.
 */
package com.talvonix.base.ui.checkout.bucket;

public final class CheckoutFieldSetters {

  public static void setPresenter(BucketFragment target, CheckoutPresenter value) {
    target.presenter = value;
  }

  public static void setSummary(BucketFragment target, BucketItemAdapter value) {
    target.adapter = value;
  }
}
