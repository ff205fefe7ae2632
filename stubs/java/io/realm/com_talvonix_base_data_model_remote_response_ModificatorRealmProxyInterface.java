// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.Modificator (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_ModificatorRealmProxyInterface {
    long a();
    String b();
    int c();
    void a(int count);
    int d();
    long e();
    String f();
    boolean g();
    RealmList h();
    void a(long id);
    void a(String name);
    void b(int price);
    void b(long oldPrice);
    void b(String modName);
    void a(boolean newOrder);
    void a(RealmList multipliers);
}
