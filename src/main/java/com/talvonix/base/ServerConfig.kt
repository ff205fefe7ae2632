package com.talvonix.base

/**
 * Where the backend is: its base URL (scheme, host and port, e.g. "http://127.0.0.1:8080/").
 * No address is built in. The start command or a test points the app at a server through the
 * system property [PROPERTY] or by setting [baseUrl] (which then wins over the property).
 */
object ServerConfig {
    const val PROPERTY = "server.baseUrl"

    private var url: String? = null

    var baseUrl: String
        get() = url ?: System.getProperty(PROPERTY) ?: throw IllegalStateException("No server set: $PROPERTY or ServerConfig.baseUrl")
        set(value) {
            url = value
        }

    /** Where the street suggestion service is (ApiRepository.fetchSuggestions): its public address unless set. */
    var suggestionsUrl: String = "https://suggestions.dadata.ru/"
}
