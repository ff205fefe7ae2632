package com.talvonix.base.data.model.local;

import io.realm.RealmModel;
import io.realm.aj;
import io.realm.annotations.RealmClass;

@RealmClass
public class BucketBalance implements aj, RealmModel {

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

	public BucketBalance() { this(0); }

	@Override
	public void a(long id) {this.id = id;}
	@Override
	public long b() {return id;}

	@Override
	public void b(int balance) {this.balance = balance;}
	@Override
	public int n_() {return balance;}
}
