package app.session;

import com.androidnetworking.error.ANError;

/** Hears how a request to the backend ended: the response body, or the error. */
public interface ResultListener {
    void onResponse(String body);

    void onError(ANError error);
}
