package screen;

import android.view.ViewTreeObserver;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BaseActivity owner;

    public KeyboardLayoutListener(BaseActivity baseActivity) {
        owner = baseActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // Only the owner and the label this$0 reach the null check; no layout state is read here.
        Intrinsics.checkNotNullParameter(owner, "this$0");
    }
}
