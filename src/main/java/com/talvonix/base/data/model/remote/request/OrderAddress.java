/*
 * Realm-storable order address with a local id and street, street id, flat and building strings,
 * sent by Gson under street, street_id, flat and building. The public accessors delegate to the
 * proxy-interface methods: setters to e, f, g and h, getters to r_, d and e.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.com_talvonix_base_data_model_remote_request_OrderAddressRealmProxyInterface;
import io.realm.annotations.RealmClass;

@RealmClass
public class OrderAddress implements com_talvonix_base_data_model_remote_request_OrderAddressRealmProxyInterface, RealmModel {

	/**
	 * Has no SerializedName and no public setter; only a(Long) assigns it.
	 */
	private Long id;
	@SerializedName("street") private String street;
	@SerializedName("street_id") private String streetId;
	@SerializedName("flat") private String flat;
	@SerializedName("building") private String building;

	public OrderAddress() {

	}

	public final void setStreet(String street) { e(street);}

	public final void setStreetId(String streetId) { f(streetId);}

	public final String getStreetId() { return r_();}

	public final void setFlat(String flat) { g(flat);}

	public final String getFlat() { return d();}

	public final void setBuilding(String building) { h(building);}

	/**
	 * The no-argument e reads building, while the one-argument e writes street; the two overloads
	 * touch different fields.
	 */
	public final String getBuilding() { return e();}

	@Override
	public Long a() {return this.id;}
	@Override
	public String b() {return this.street;}
	@Override
	public String d() {return this.flat;}
	@Override
	public String e() {return this.building;}
	@Override
	public String r_() {return this.streetId; }

	@Override
	public void a(Long id) {this.id = id;}
	@Override
	public void e(String street) {this.street = street;}
	@Override
	public void f(String streetId) {this.streetId = streetId;}
	@Override
	public void g(String flat) {this.flat = flat;}
	@Override
	public void h(String building) {this.building = building;}

}
