// Part of the replacement server (see ReplacementServer): one received request as the handlers read it.
package com.talvonix.server;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    private final RecordedRequest request;
    private final HttpUrl url;
    private final Map<String, String> pathParams = new HashMap<>();

    Call(RecordedRequest request) {
        this.request = request;
        this.url = HttpUrl.parse("http://server" + request.getPath());
    }

    public String method() {
        return request.getMethod();
    }

    /** The path without the query. */
    public String path() {
        return url.encodedPath();
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return url.queryParameter(name);
    }

    /** The value of a {name} segment of the registered path. */
    public String pathParam(String name) {
        return pathParams.get(name);
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** The request body parsed as JSON, or null when there is none. */
    public JsonElement body() {
        String text = request.getBody().readUtf8();
        return text.isEmpty() ? null : new JsonParser().parse(text);
    }

    boolean matches(String pattern) {
        String[] want = pattern.split("/", -1);
        String[] got = path().split("/", -1);
        if (want.length != got.length) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                params.put(want[i].substring(1, want[i].length() - 1), HttpUrl.parse("http://s/" + got[i]).pathSegments().get(0));
            } else if (!want[i].equals(got[i])) {
                return false;
            }
        }
        pathParams.putAll(params);
        return true;
    }
}
