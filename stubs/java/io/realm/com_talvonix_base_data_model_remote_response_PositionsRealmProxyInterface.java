// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.Positions (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;

import com.talvonix.base.data.model.remote.response.LabelObject;
import com.talvonix.base.data.model.remote.response.Positions;

/**
 * Setters of lists here take a raw RealmList while the getters give a typed one; the interface
 * Realm generates declares both with the element type.
 */
public interface com_talvonix_base_data_model_remote_response_PositionsRealmProxyInterface {
    long v();
    void b(long id);
    String w();
    void a(String name);
    String x();
    void b(String modName);
    String y();
    void c(String info);
    String z();
    void d(String description);
    void c(int price);
    int A();
    long B();
    void c(long oldPrice);
    Long C();
    void a(Long parentId);
    RealmList<Long> D();
    void b(RealmList sectionIds);
    RealmList<Long> E();
    void c(RealmList multipliers);
    RealmList<Positions> F();
    void d(RealmList modifications);
    boolean G();
    void f(boolean hasMods);
    String H();
    void e(String image);
    String I();
    void f(String imageSmall);
    RealmList<Long> J();
    void e(RealmList labels);
    boolean K();
    void g(boolean isDiscount);
    String L();
    void g(String promocode);
    String M();
    void h(String error);
    String N();
    void i(String expiredAt);
    String O();
    void j(String value);
    boolean P();
    void h(boolean isSelectedPromocode);
    boolean Q();
    void i(boolean isSelectedGift);
    void j(boolean newOrder);
    boolean R();
    void k(boolean favorite);
    boolean S();
    void d(int quantity);
    int T();
    RealmList<Integer> U();
    void f(RealmList sections);
    RealmList<LabelObject> V();
    void g(RealmList labelsData);
    boolean W();
    void l(boolean labelsEnabled);
}
