// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.talvonix.base.data.model.remote.response.LabelObject (no processor runs in this build):
// it declares the accessors the model implements, under the model's own names.
package io.realm;

import com.talvonix.base.data.model.remote.response.LabelColor;

public interface com_talvonix_base_data_model_remote_response_LabelObjectRealmProxyInterface {
    void a(LabelColor colors);
    String c();
    LabelColor d();
    void a(String name);
}
