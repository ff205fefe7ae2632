// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.GiftPositions (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_GiftPositionsRealmProxyInterface {
    void a(long id);
    void b(long giftId);
    void a(String description);
    void b(String image);
    void c(String value);
    void d(String name);
    void e(String info);
    void b(boolean selected);
    void b(int count);
    long j();
    long k();
    String l();
    String m();
    String n();
    int o();
    String p();
    String q();
    boolean r();
}
