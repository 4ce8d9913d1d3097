package com.androidnetworking.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for Fast Android Networking's POST request builder (form body).
 */
public class PostRequestBuilder {
    public final String url;
    public String tag;
    public int priority;
    final HashMap<String, List<String>> headers = new HashMap<>();
    final LinkedHashMap<String, String> body = new LinkedHashMap<>();

    public PostRequestBuilder(String url) {
        this.url = url;
    }

    /** Adds an Authorization header. */
    public void addAuthorizationHeader(String authorization) {
        headers.computeIfAbsent("Authorization", k -> new ArrayList<>()).add(authorization);
    }

    /** Adds a form body parameter. */
    public void addBodyParameter(String key, String value) {
        body.put(key, value);
    }
}
