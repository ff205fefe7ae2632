/*
 * Realm-storable delivery date with a local id, a type, a day string, and an hour and minute, sent
 * by Gson under type, day, hour and minute. Public setters exist only for day, hour and minute and
 * delegate to the interface writers b, d and e; type and id are written only through c and a.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.com_talvonix_base_data_model_remote_request_DateRealmProxyInterface;
import io.realm.annotations.RealmClass;

@RealmClass
public class Date implements com_talvonix_base_data_model_remote_request_DateRealmProxyInterface, RealmModel {

	/**
	 * All boxed fields start null, since the constructor sets nothing.
	 */
	private Long id;
	@SerializedName("type") private Integer type;
	@SerializedName("day") private String day;
	@SerializedName("hour") private Integer hour;
	@SerializedName("minute") private Integer minute;


	public Date() {

	}

	public final void setDay(String day) { b(day);}
	public final void setHour(Integer hour) {
		d(hour);
	}
	public final void setMinute(Integer minute) { e(minute);}

	@Override
	public Long a() { return this.id; }
	@Override
	public Integer b() {return this.type;}
	@Override
	public String p_() {return this.day;}
	@Override
	public Integer d() {return this.hour;}
	@Override
	public Integer e() {return this.minute;}

	@Override
	public void a(Long id) {this.id = id;}
	@Override
	public void b(String day) {this.day = day;}
	@Override
	public void c(Integer type) {this.type = type;}
	@Override
	public void d(Integer hour) {this.hour = hour;}
	@Override
	public void e(Integer minute) {this.minute = minute;}

}
