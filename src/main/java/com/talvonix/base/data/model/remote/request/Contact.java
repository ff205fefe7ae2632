/*
 * Realm-storable contact with a local id, plus a phone and name that Gson sends under phone and
 * name. The public setters delegate to the proxy-interface methods b, c and d, which write the
 * fields, while a, b and o_ read them back.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.com_talvonix_base_data_model_remote_request_ContactRealmProxyInterface;
import io.realm.annotations.RealmClass;

@RealmClass
public class Contact implements com_talvonix_base_data_model_remote_request_ContactRealmProxyInterface, RealmModel {
	
	/**
	 * Has no SerializedName and no proxy getter beyond a; setId routes through b(Long).
	 */
	private Long id;
	@SerializedName("phone") private String phone;
	@SerializedName("name") private String name;

	public Contact() {
	}

	public final void setId(Long id)  { b(id);}
	public final void setPhone(String phone) {
		c(phone);
	}
	public final void setName(String name) { d(name);}

	@Override
	public Long a() {return this.id;}
	@Override
	public String b() {return this.phone;}
	@Override
	public String o_() {return this.name;}

	@Override
	public void b(Long id) {this.id = id;}
	@Override
	public void c(String phone) {this.phone = phone;}
	@Override
	public void d(String name) {this.name = name;}
}
