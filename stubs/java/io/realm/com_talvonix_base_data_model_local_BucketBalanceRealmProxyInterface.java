// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.local.BucketBalance (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_local_BucketBalanceRealmProxyInterface {
    void a(long id);
    long b();
    void b(int balance);
    int n_();
}
