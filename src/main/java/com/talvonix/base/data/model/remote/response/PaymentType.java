/*
 * Realm-persisted payment option holding a pay type code, a display name and a pay method code,
 * read from pay_type, name and pay_method. The getters read through d(), e() and f() so a Realm
 * proxy can answer from storage.
 */
package com.talvonix.base.data.model.remote.response;

import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_talvonix_base_data_model_remote_response_PaymentTypeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class PaymentType implements com_talvonix_base_data_model_remote_response_PaymentTypeRealmProxyInterface, RealmModel {

    /**
     * These codes are boxed Integers, so either can be null when its key is missing, and unboxing
     * it into an int would then throw.
     */
    @SerializedName("pay_type")
    private Integer payType;

    @SerializedName("name")
    private String name;

    @SerializedName("pay_method")
    private Integer payMethod;

    public PaymentType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final Integer getPayType() {
        return d();
    }

    public final String getName() {
        return e();
    }

    public final Integer getPayMethod() {
        return f();
    }

    /**
     * a(Integer) writes payType, b(Integer) writes payMethod and a(String) writes name.
     */
    @Override
    public void a(Integer payType) {
        this.payType = payType;
    }

    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void b(Integer payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public Integer d() {
        return payType;
    }

    @Override
    public String e() {
        return name;
    }

    @Override
    public Integer f() {
        return payMethod;
    }
}
