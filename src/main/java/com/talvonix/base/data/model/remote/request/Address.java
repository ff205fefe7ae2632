/*
 * Request body describing a delivery address, serialized by Gson under snake_case keys such as
 * street_id and kladr_id. All fields are nullable except the boolean saving. A full constructor
 * exists alongside a no-argument one, which leaves everything null except saving, set to true.
 * Kotlin's masked default-argument constructor resolves left-out arguments to those same defaults.
 * Only some fields have setters, and equals, hashCode and toString cover all eleven fields.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Address {
	
	@SerializedName("street_id") private String streetId;
	/**
	 * Boxed, so the city can be left unset as null.
	 */
	@SerializedName("city_id")  private Integer cityId;
	@SerializedName("building")   private String building;
	@SerializedName("flat") private String flat;
	/**
	 * Primitive, so unlike the other fields it is never null; the no-argument constructor sets it
	 * to true.
	 */
	@SerializedName("saving") private boolean saving;
	@SerializedName("kladr_id") private String kladrId;
	@SerializedName("street") private String street;
	@SerializedName("locality") private String locality;
	@SerializedName("entrance") private String entrance;
	@SerializedName("floor") private String floor;
	@SerializedName("comment") private String comment;

	public Address(String streetId, Integer cityId, String building, String flat, boolean saving
			, String kladrId, String street, String locality, String entrance
			, String floor, String comment) {
		this.streetId=streetId;
		this.cityId=cityId;
		this.building=building;
		this.flat=flat;
		this.saving=saving;
		this.kladrId=kladrId;
		this.street=street;
		this.locality=locality;
		this.entrance=entrance;
		this.floor=floor;
		this.comment=comment;
	}

	// saving defaults to true
	public Address() {
		this(null, null, null, null, true, null, null, null, null, null, null);
	}

	/**
	 * Kotlin's default-argument constructor: bit (1 << n) of mask means argument n was left out and
	 * takes its default, as in the no-argument constructor (saving true, the rest null).
	 */
	public Address(String streetId, Integer cityId, String building, String flat, boolean saving
			, String kladrId, String street, String locality, String entrance
			, String floor, String comment, int mask, DefaultConstructorMarker marker) {
		// For saving, the mask test is ORed rather than chosen, because a left-out saving defaults
		// to true: mask 16 with saving false still yields true, while mask 0 passes saving
		// through. Example: mask 3 (bits 1 and 2) drops streetId and cityId to null and keeps the
		// rest.
		this((mask & 1) != 0 ? null : streetId, (mask & 2) != 0 ? null : cityId, (mask & 4) != 0 ? null : building,
				(mask & 8) != 0 ? null : flat, (mask & 16) != 0 || saving, (mask & 32) != 0 ? null : kladrId,
				(mask & 64) != 0 ? null : street, (mask & 128) != 0 ? null : locality, (mask & 256) != 0 ? null : entrance,
				(mask & 512) != 0 ? null : floor, (mask & 1024) != 0 ? null : comment);
	}
	
	public final void setCityId(Integer cityId) {
		this.cityId = cityId;
	}
	
	public final void setBuilding(String building) {
		this.building = building;
	}
	
	public final void setFlat(String flat) {
		this.flat = flat;
	}

	public final void setKladrId(String kladrId) {
		this.kladrId = kladrId;
	}

	public final void setStreet(String street) {
		this.street = street;
	}

	public final void setLocality(String locality) {
		this.locality = locality;
	}

	public final void setEntrance(String entrance) {
		this.entrance = entrance;
	}

	public final void setFloor(String floor) {
		this.floor = floor;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public boolean equals(Object o) {
		// Identity short-circuits to true; otherwise all eleven fields must match, the strings and
		// cityId by null-aware Intrinsics.areEqual and saving by ==.
		if (this != o) {
			if (o instanceof Address) {
				Address other = (Address) o;
				if (Intrinsics.areEqual(streetId, other.streetId) &&
						Intrinsics.areEqual(cityId, other.cityId) &&
						Intrinsics.areEqual(building, other.building) &&
						Intrinsics.areEqual(flat, other.flat) &&
						saving == other.saving &&
						Intrinsics.areEqual(kladrId, other.kladrId) &&
						Intrinsics.areEqual(street, other.street) &&
						Intrinsics.areEqual(locality, other.locality) &&
						Intrinsics.areEqual(entrance, other.entrance) &&
						Intrinsics.areEqual(floor, other.floor) &&
						Intrinsics.areEqual(comment, other.comment)) {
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
		// Uses the same 31-multiplier fold as the other value classes, with null fields counting
		// as 0; for an all-null address with saving true, the result is 31^6 = 887503681.
		int result = streetId != null ? streetId.hashCode() : 0;
		result = result * 31 + (cityId != null ? cityId.hashCode() : 0);
		result = result * 31 + (building != null ? building.hashCode() : 0);
		result = result * 31 + (flat != null ? flat.hashCode() : 0);
		// saving adds 1 when true and 0 when false, so two addresses that differ only in saving
		// hash differently.
		result = result * 31 + (saving ? 1 : 0);
		result = result * 31 + (kladrId != null ? kladrId.hashCode() : 0);
		result = result * 31 + (street != null ? street.hashCode() : 0);
		result = result * 31 + (locality != null ? locality.hashCode() : 0);
		result = result * 31 + (entrance != null ? entrance.hashCode() : 0);
		result = result * 31 + (floor != null ? floor.hashCode() : 0);
		result = result * 31 + (comment != null ? comment.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Address(streetId=" + streetId + ", cityId=" + cityId + ", building=" + building + ", flat=" + flat + ", saving=" + saving
				+ ", kladrId=" + kladrId + ", street=" + street + ", locality=" + locality + ", entrance=" + entrance + ", floor=" + floor
				+ ", comment=" + comment + ")";
	}
}
