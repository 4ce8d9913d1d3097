package screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.error.ANError;
import kotlin.jvm.internal.Intrinsics;

public class BaseFragment
        extends LifecycleFragment
        implements View.OnClickListener, ScreenController {

    public final LifecycleHelper lifecycleHelper;
    /**
     * Milliseconds to wait before the task posted from B runs.
     */
    public final int transitionDelay;
    public View cachedView;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public BaseFragment() {
        lifecycleHelper = new LifecycleHelper(this);
        transitionDelay = 350;
    }

    public void A(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        lifecycleHelper.getClass();
        super.A(context);
    }

    @Override
    public void y(Bundle savedInstanceState) {
        lifecycleHelper.getClass();
        // Each lifecycle method here marks M true after touching the helper, and none of them
        // calls super.
        M = true;
    }

    public void B(Bundle savedInstanceState) {
        // The helper's d runs before super.B, not after it.
        lifecycleHelper.d();
        super.B(savedInstanceState);
        // new Handler binds to the calling thread's looper, so the task runs on that thread 350 ms
        // later.
        new Handler().postDelayed(new androidx.activity.b_2(this, 7), transitionDelay);
    }

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        lifecycleHelper.getClass();
        View cachedView = this.cachedView;
        // Returns the cached view, or null when none is cached; nothing is inflated here.
        return cachedView != null ? cachedView : null;
    }

    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    public void M(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        lifecycleHelper.getClass();
    }

    public void E() {
        lifecycleHelper.getClass();
        M = true;
    }

    public void F() {
        lifecycleHelper.getClass();
        M = true;
    }

    public void H() {
        lifecycleHelper.getClass();
        M = true;
    }

    public void I() {
        lifecycleHelper.e();
        M = true;
    }

    public void K() {
        lifecycleHelper.getClass();
        M = true;
    }

    public void L() {
        lifecycleHelper.getClass();
        M = true;
    }

    public final void D() {
        lifecycleHelper.getClass();
        M = true;
    }

    /**
     * Empty implementations; the fragment ignores events and refresh requests.
     */
    public final void handleEvent(ANError result, int targetCodeId) {
    }

    public final void close() {
        P().finish();
    }

    public final void refresh() {
    }
}
