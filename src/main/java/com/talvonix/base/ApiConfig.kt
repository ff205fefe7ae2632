package com.talvonix.base

/**
 * The base URL that the image paths in the server's answers are relative to: the backend's own
 * (the ServerConfig setting). Read as ApiConfig.ImageBaseUrl.url (Java: ApiConfig.ImageBaseUrl.getUrl()).
 */
object ApiConfig {
    object ImageBaseUrl {
        @JvmStatic
        val url: String
            get() = ServerConfig.baseUrl
    }
}
