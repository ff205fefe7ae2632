// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.Labels (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_LabelsRealmProxyInterface {
    long f();
    void c(String name);
    String g();
    void d(String image);
    int h();
    String i();
    RealmList j();
    void a(RealmList positions);
    void b(boolean visible);
    boolean k();
    void a(long id);
    void a(int sort);
    Boolean l();
    void a(Boolean expanded);
}
