package screen;

import d2.Result;

/**
 * Common contract for BaseActivity and BaseFragment screens.
 */
public interface ScreenController {
    void close();

    void handleEvent(Result result, int i);

    void refresh();
}
