package com.androidnetworking.model;

public final class MultipartStringBody {
    public final String value;
    public final String contentType;

    public MultipartStringBody(String value) {
        this.value = value;
        // Every object built by this constructor has a null contentType.
        this.contentType = null;
    }
}
