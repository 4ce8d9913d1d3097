/*
 * Base fragment whose after* lifecycle methods touch lifecycleHelper and, in most cases, set the
 * inherited called flag instead of calling the superclass. Only afterAttach and
 * afterActivityCreated call super, and afterActivityCreated also posts a RunnableDispatcher for
 * this fragment to run transitionDelay ms later. createView hands back whatever cachedView holds.
 */
package screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidnetworking.error.ANError;
import kotlin.jvm.internal.Intrinsics;
import app.ui.RunnableDispatcher;

public class BaseFragment
        extends LifecycleFragment
        implements View.OnClickListener, ScreenController {

    public final LifecycleHelper lifecycleHelper;
    /**
     * Milliseconds to wait before the task posted from afterActivityCreated runs.
     */
    public final int transitionDelay;
    /**
     * Returned by createView; while it is null, no view is supplied.
     */
    public View cachedView;
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public BaseFragment() {
        lifecycleHelper = new LifecycleHelper(this);
        transitionDelay = 350;
    }

    public void afterAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        lifecycleHelper.getClass();
        super.afterAttach(context);
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        lifecycleHelper.getClass();
        // Each lifecycle method here marks called true after touching the helper, and none of them
        // calls super.
        called = true;
    }

    public void afterActivityCreated(Bundle savedInstanceState) {
        // The helper's d runs before super.afterActivityCreated, not after it.
        lifecycleHelper.d();
        super.afterActivityCreated(savedInstanceState);
        // new Handler() binds to the calling thread's looper, so the dispatcher runs on that
        // thread 350 ms later.
        new Handler().postDelayed(new RunnableDispatcher(this, 7), transitionDelay);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        lifecycleHelper.getClass();
        View cachedView = this.cachedView;
        // Amounts to returning cachedView, null included.
        return cachedView != null ? cachedView : null;
    }

    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
    }

    /**
     * Unlike the other after* methods, this one neither sets called nor calls super.
     */
    public void afterViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        lifecycleHelper.getClass();
    }

    public void afterDestroy() {
        lifecycleHelper.getClass();
        called = true;
    }

    public void afterDestroyView() {
        lifecycleHelper.getClass();
        called = true;
    }

    public void afterDetach() {
        lifecycleHelper.getClass();
        called = true;
    }

    public void afterPause() {
        // The only lifecycle method here that calls the helper's e.
        lifecycleHelper.e();
        called = true;
    }

    public void afterResume() {
        lifecycleHelper.getClass();
        called = true;
    }

    public void afterStart() {
        lifecycleHelper.getClass();
        called = true;
    }

    public final void afterStop() {
        lifecycleHelper.getClass();
        called = true;
    }

    public final void handleEvent(ANError result, int requestTag) {
    }

    public final void close() {
        // Finishes the hosting activity, not only this fragment.
        requireActivity().finish();
    }

    public final void refresh() {
    }
}
