// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.LabelColor (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;


public interface com_talvonix_base_data_model_remote_response_LabelColorRealmProxyInterface {
    String c();
    String d();
    void a(String background);
    void b(String backgroundCorner);
}
