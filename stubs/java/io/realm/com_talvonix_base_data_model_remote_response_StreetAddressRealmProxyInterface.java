// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.StreetAddress (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_StreetAddressRealmProxyInterface {
    Long d();
    void a(Long id);
    Integer e();
    void a(Integer localityId);
    String f();
    void a(String locality);
    String g();
    void b(String street);
}
