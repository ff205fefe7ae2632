// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.request.Date (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_request_DateRealmProxyInterface {
    Long a();
    Integer b();
    String p_();
    Integer d();
    Integer e();
    void a(Long id);
    void b(String day);
    void c(Integer type);
    void d(Integer hour);
    void e(Integer minute);
}
