/*
 * Realm-storable order position whose id and quantity are both strings, sent by Gson under id and
 * quantity. The setters delegate to the interface writers c and d; a and b read the fields back.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.com_talvonix_base_data_model_remote_request_PositionRealmProxyInterface;
import io.realm.annotations.RealmClass;

@RealmClass
public class Position implements com_talvonix_base_data_model_remote_request_PositionRealmProxyInterface, RealmModel {
	
	@SerializedName("id") private String id;
	/**
	 * A String, not a number, so it reaches the JSON as a quoted string.
	 */
	@SerializedName("quantity") private String quantity;

	public Position() {

	}

	public final void setId(String id) { c(id);}

	public final void setQuantity(String quantity) { d(quantity);}

	@Override
	public String a() {return this.id;}
	@Override
	public String b() {return this.quantity;}
	@Override
	public void c(String id) {this.id = id;}
	@Override
	public void d(String quantity) {this.quantity = quantity;}
}
