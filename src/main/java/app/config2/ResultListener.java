package app.config2;

import d2.Result;

/** Hears how a request to the backend ended: the response body, or the error. */
public interface ResultListener {
    void onResponse(String body);

    void onError(Result error);
}
