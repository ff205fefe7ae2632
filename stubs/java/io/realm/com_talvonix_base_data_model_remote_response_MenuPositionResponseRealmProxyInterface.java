// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.MenuPositionResponse (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_MenuPositionResponseRealmProxyInterface {
    long g();
    void a(long id);
    String h();
    void a(String error);
    String i();
    void b(String hash);
    RealmList j();
    void a(RealmList labels);
    RealmList k();
    void b(RealmList sections);
    RealmList l();
    void c(RealmList giftPositions);
    RealmList m();
    void d(RealmList promoSections);
}
