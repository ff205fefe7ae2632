// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.PaymentType (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_PaymentTypeRealmProxyInterface {
    void a(Integer payType);
    void a(String name);
    void b(Integer payMethod);
    Integer d();
    String e();
    Integer f();
}
