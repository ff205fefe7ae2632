/*
 * One order line of item id, quantity and price, all boxed and nullable, sent by Gson under id,
 * quantity and price.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;

public final class OrderLine {
	
	@SerializedName("id") private Long id;
	@SerializedName("quantity") private Integer quantity;
	@SerializedName("price") private Integer price;

	/**
	 * Stores the three values as given, with no checks.
	 */
	public OrderLine(Long id, Integer quantity, Integer price) {
		this.id = id;
		this.quantity = quantity;
		this.price = price;
	}

	public final void setId(Long id) {
		this.id = id;
	}

	/** Getters: Kotlin's property syntax (OrderLine().apply { id = ... }) needs them. */
	public final Long getId() { return id; }
	public final Integer getQuantity() { return quantity; }
	public final Integer getPrice() { return price; }

	public final void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public final void setPrice(Integer price) {
		this.price = price;
	}

	/**
	 * Leaves all three fields null, so the getters may return null until the setters run.
	 */
	public OrderLine() { this(null,null,null); }

}
