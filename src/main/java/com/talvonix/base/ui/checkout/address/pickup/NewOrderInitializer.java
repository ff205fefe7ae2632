/*
 * Kotlin one-argument lambda, shared as INSTANCE, that adds equalTo("newOrder", true) to a
 * Positions RealmQuery. invoke casts its argument, applies that condition and returns Unit;
 * calculateTotal passes this lambda to the krealmextensions query.
 */
package com.talvonix.base.ui.checkout.address.pickup;

import kotlin.Unit;

import com.talvonix.base.data.model.remote.response.Positions;

import io.realm.RealmQuery;

// Restricts a positions query to those belonging to the new order
final class NewOrderInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final NewOrderInitializer INSTANCE = new NewOrderInitializer();

   public final void applyNewOrder(RealmQuery<Positions> query) {
      query.equalTo("newOrder", true);
   }

   @Override
   public Object invoke(Object p1) {
      this.applyNewOrder((RealmQuery)p1);
      return Unit.INSTANCE;
   }

   NewOrderInitializer() {
      super(1);
   }
}
