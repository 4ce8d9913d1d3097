package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking's StringRequestListener: onError gets the error,
 * onResponse the response body. Both are called on the main thread.
 */
public interface StringRequestListener {
    void onError(ANError error);

    void onResponse(String response);
}
