/*
 * Enumerates server environments, each pairing an API base address with a web address, both parsed
 * into Uri values once when the constant is created; the getters return those parsed instances.
 * All four constants hold the same pair of addresses, so choosing one over another changes no
 * address.
 */
package com.zalbemex.burn.utils;

import android.net.Uri;

public enum Endpoint {
    DEVELOPMENT("https://api.studio-service.example",
            "https://www.studio-service.example"),
    DEVELOPMENT_SECURE("https://api.studio-service.example",
            "https://www.studio-service.example"),
    STAGING("https://api.studio-service.example",
            "https://www.studio-service.example"),
    PRODUCTION("https://api.studio-service.example",
            "https://www.studio-service.example");

    private Uri baseUrl;
    private Uri webUri;

    Endpoint(String baseUrl, String webUri) {
        this.baseUrl = Uri.parse(baseUrl);
        this.webUri = Uri.parse(webUri);
    }

    public Uri getBaseUrl() {
        return this.baseUrl;
    }

    public Uri getWebUri() {
        return this.webUri;
    }
}
