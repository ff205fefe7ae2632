/*
 * Request body for placing an order, serialized by Gson under snake_case keys. It starts with an
 * empty OrderAddress, an empty Contact, an empty RealmList of positions and both pickup flags
 * false; every other field stays null until its setter runs. Callers fill most fields through
 * setters. Contact and positions are filled by mutating the objects their getters return, since
 * those getters hand back the stored instances themselves.
 */
package com.talvonix.base.data.model.remote.request;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;

public final class OrderRequest {
	
	/**
	 * Created eagerly, so address, contact and positions are never null on a fresh instance;
	 * setAddress can still replace or null the address.
	 */
	@SerializedName("address")        private OrderAddress   address=new OrderAddress();
	@SerializedName("contact")        private Contact        contact=new Contact();
	@SerializedName("persons")        private Integer        persons;
	@SerializedName("positions")      private RealmList<Position> positions=new RealmList<>();
	@SerializedName("date")           private Date           date;
	@SerializedName("delivery_type")  private Integer        deliveryType;
	/**
	 * Boxed Boolean starting false rather than null; setIsPickup can still store null, so callers
	 * that unbox getIsPickup must allow for that.
	 */
	@SerializedName("is_pickup")
	private Boolean        isPickup=false;
	@SerializedName("city_id")
	private Integer        cityId;
	@SerializedName("comment")
	private String         comment;
	@SerializedName("card_id")
	private Integer        cardId;
	@SerializedName("cash_paid")
	private Integer        cashPaid;
	@SerializedName("promocode")
	private String         promocode;
	@SerializedName("gift_id")
	private Integer        giftId;
	@SerializedName("confirm_type")
	private Integer        confirmType;
	@SerializedName("workshop_id")
	private String         workshopId;

	@SerializedName("is_pickup_app")
	private Boolean      isPickupApp=false;

	@SerializedName("bonuses")
	private Integer bonuses;

	@SerializedName("pay_type")
	private Integer payType;

	@SerializedName("payment_data")
	private String paymentData;

	/**
	 * Unlike the two pickup flags, this one starts null.
	 */
	@SerializedName("pickup_takeaway")
	private Boolean pickupTakeaway;

	@SerializedName("pay_method")
	private Integer payMethod;

	public final void setAddress(OrderAddress address) {
		this.address = address;
	}
	
	public final void setDate(Date date) {
		this.date = date;
	}
	
	public final void setDeliveryType(Integer deliveryType) {
		this.deliveryType = deliveryType;
	}

	public final Boolean getIsPickup(){ return isPickup; }

	public final void setIsPickup(Boolean isPickup) {
		this.isPickup = isPickup;
	}

	public final void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public final void setComment(String comment) {
		this.comment = comment;
	}

	public final void setCardId(Integer cardId) {
		this.cardId = cardId;
	}

	public final void setCashPaid(Integer cashPaid) {
		this.cashPaid = cashPaid;
	}

	public final void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	public final void setConfirmType(Integer confirmType) {
		this.confirmType = confirmType;
	}

	public final void setWorkshopId(String workshopId){ this.workshopId = workshopId;}

	/**
	 * Returns the stored Contact itself, so callers fill in the contact through its setters rather
	 * than replacing it; there is no setContact.
	 */
	public final Contact getContact() {
		return this.contact;
	}

	/**
	 * Returns the live list; positions added to it become part of this request.
	 */
	public final RealmList<Position> getPositions() {
		return this.positions;
	}

	public final void setPayType(Integer payType){ this.payType = payType; }

	public final void setPayMethod(Integer payMethod){ this.payMethod = payMethod; }

	public final Integer getPayMethod(){ return payMethod; }

	public final void setPaymentData(String paymentData) {
		this.paymentData = paymentData;
	}

	public final void setBonuses(Integer bonuses) {
		this.bonuses = bonuses;
	}

	public final void setPersons(Integer persons) {
		this.persons = persons;
	}

	public final void setPromocode(String promocode) {
		this.promocode = promocode;
	}

	public final void setPickupTakeaway(Boolean pickupTakeaway) { this.pickupTakeaway = pickupTakeaway; }

	public final void setIsPickupApp(Boolean isPickupApp){ this.isPickupApp = isPickupApp; }

}
