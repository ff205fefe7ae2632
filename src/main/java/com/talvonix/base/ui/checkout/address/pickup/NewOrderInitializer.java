package com.talvonix.base.ui.checkout.address.pickup;

import b.h_2;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.ad;

// Restricts a positions query to those belonging to the new order
final class NewOrderInitializer extends b.d.b.g implements b.d.a.b_2 {
   /**
    * Holds no state, so one shared instance serves every query.
    */
   public static final NewOrderInitializer INSTANCE = new NewOrderInitializer();

   public final void applyNewOrder(ad<Positions> query) {
      query.a("newOrder", true);
   }

   /**
    * Generic entry point for when this object is passed as a function. It forwards to
    * applyNewOrder and returns h_2.a.
    */
   @Override
   public Object a(Object p1) {
      this.applyNewOrder((ad)p1);
      return h_2.a;
   }

   NewOrderInitializer() {
      super(1);
   }
}
