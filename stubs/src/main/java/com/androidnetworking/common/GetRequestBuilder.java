package com.androidnetworking.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Fast Android Networking's GET request builder.
 */
public class GetRequestBuilder {
    public final String url;
    public String tag;
    public int priority;
    final HashMap<String, List<String>> headers = new HashMap<>();

    public GetRequestBuilder(String url) {
        this.url = url;
    }

    /** Adds an Authorization header. */
    public void addAuthorizationHeader(String authorization) {
        headers.computeIfAbsent("Authorization", k -> new ArrayList<>()).add(authorization);
    }
}
