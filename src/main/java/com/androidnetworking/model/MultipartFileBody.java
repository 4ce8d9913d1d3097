package com.androidnetworking.model;

import java.io.File;

public final class MultipartFileBody {
    public final File file;
    public final String contentType;

    public MultipartFileBody(File file) {
        this.file = file;
        // Every object built by this constructor has a null contentType.
        this.contentType = null;
    }
}
