package screen;

import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity owner;

    public KeyboardLayoutListener(BaseActivity baseActivity) {
        owner = baseActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // Only the owner and the label this$0 reach b6.a_2.i; no layout state is read here.
        b6.a_2.i(owner, "this$0");
    }
}
