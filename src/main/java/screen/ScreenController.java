/*
 * Screen contract: close, refresh, or take an ANError with its request tag.
 */
package screen;

import com.androidnetworking.error.ANError;

public interface ScreenController {
    void close();

    void handleEvent(ANError result, int requestTag);

    void refresh();
}
