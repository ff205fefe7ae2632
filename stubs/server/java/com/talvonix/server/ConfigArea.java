// Part of the replacement server (see ReplacementServer): the app config the start fetches.
package com.talvonix.server;

public final class ConfigArea implements ReplacementServer.Area {
    @Override
    public void register(ReplacementServer server) {
        // ApiRepository.fetchConfig: GET /mobile_api/v2/config?google_pay=false -> AppConfig
        server.register("GET", "/mobile_api/v2/config", (call, state) -> state.config());
    }
}
