// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.request.Contact (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_request_ContactRealmProxyInterface {
    Long a();
    String b();
    String o_();
    void b(Long id);
    void c(String phone);
    void d(String name);
}
