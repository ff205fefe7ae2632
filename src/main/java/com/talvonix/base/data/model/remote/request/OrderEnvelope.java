package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

/**
 * order starts non-null and is sent under the JSON key "order".
 */
public final class OrderEnvelope {

	@SerializedName("order")
	private OrderRequest order=new OrderRequest();

	public final OrderRequest getOrder(){ return order; }

	/** The same order under the name the checkout navigation presenter reads it by. */
	public final OrderRequest getOrderRequest(){ return order; }

}
