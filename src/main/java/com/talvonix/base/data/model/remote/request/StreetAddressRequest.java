/*
 * Wraps a single Address under the JSON key address. equals, hashCode and toString all defer to
 * the wrapped Address; a null address hashes to 0 and equals only another wrapper holding null.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class StreetAddressRequest {

	@SerializedName("address")	private Address address;

	public StreetAddressRequest(Address address) {
		this.address=address;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof StreetAddressRequest) {
				StreetAddressRequest other = (StreetAddressRequest) o;
				if (Intrinsics.areEqual(address, other.address)) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		return address != null ? address.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "StreetAddressRequest(address=" + address + ")";
	}
}
