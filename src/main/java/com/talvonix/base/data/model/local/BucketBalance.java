package com.talvonix.base.data.model.local;

import io.realm.RealmModel;
import io.realm.com_talvonix_base_data_model_local_BucketBalanceRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@RealmClass
public class BucketBalance implements com_talvonix_base_data_model_local_BucketBalanceRealmProxyInterface, RealmModel {

	@PrimaryKey
	private long id;
	private int balance;

	/**
	 * Writes go through b(int) and reads through n_() rather than the field directly; the no-arg
	 * constructor starts balance at 0.
	 */
	public BucketBalance(int balance) {
		b(balance);
	}

	public final int getBalance(){ return n_(); }

	public final void setBalance(int balance){ b(balance); }

	/** The balance under the name the bucket's checkout presenter reads and sets it by (count). */
	public final int getCount(){ return getBalance(); }

	public final void setCount(int count){ setBalance(count); }

	public BucketBalance() { this(0); }

	/** Kotlin's default-argument constructor: bit 1 of mask means balance was left out, so it is 0. */
	public BucketBalance(int balance, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? 0 : balance);
	}

	@Override
	public void a(long id) {this.id = id;}
	@Override
	public long b() {return id;}

	@Override
	public void b(int balance) {this.balance = balance;}
	@Override
	public int n_() {return balance;}
}
