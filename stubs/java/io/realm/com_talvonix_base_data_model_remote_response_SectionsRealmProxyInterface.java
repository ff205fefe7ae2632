// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.Sections (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;

import com.talvonix.base.data.model.remote.response.Positions;

public interface com_talvonix_base_data_model_remote_response_SectionsRealmProxyInterface {
    long e();
    void a(long id);
    String f();
    void c(String name);
    String g();
    void d(String image);
    RealmList<Positions> h();
    void a(RealmList positions);
    Boolean i();
    void a(Boolean selected);
}
