// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.request.OrderAddress (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_request_OrderAddressRealmProxyInterface {
    Long a();
    String b();
    String d();
    String e();
    String r_();
    void a(Long id);
    void e(String street);
    void f(String streetId);
    void g(String flat);
    void h(String building);
}
