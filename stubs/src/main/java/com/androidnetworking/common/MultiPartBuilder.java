package com.androidnetworking.common;

import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.model.MultipartStringBody;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for Fast Android Networking's multipart request builder: the headers, the text parts
 * and the file parts.
 */
public class MultiPartBuilder {
    public final String url;
    public String tag;
    public int priority;
    public final HashMap<String, List<String>> headers = new HashMap<>();
    public final HashMap<String, MultipartStringBody> multiPartParameters = new HashMap<>();
    public final HashMap<String, List<MultipartFileBody>> multiPartFiles = new HashMap<>();

    public MultiPartBuilder(String url) {
        this.url = url;
    }
}
