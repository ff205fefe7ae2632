package com.talvonix.base.ui.checkout;

import com.a.a.h;
import com.a.a.l;

/**
 * Gives each checkout screen a new CheckoutViewImpl.
 */
public class CheckoutPresenterProvider extends l {
  
  @Override
  public com.a.a.b.a_2<? extends h> a() {
    return new CheckoutViewImpl();
  }
}
