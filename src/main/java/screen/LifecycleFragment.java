/*
 * Routes each Fragment lifecycle callback to an overridable hook that does nothing by default.
 * super runs first and the hook second, so subclasses see the framework state already updated.
 * onCreateView is the exception: it skips super and hands the whole job to createView.
 */
package screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose framework callbacks each call an after-hook, which the screens override, once the
 * framework's own work is done. called is set by the hooks that finish a callback.
 */
public class LifecycleFragment extends Fragment {
    /**
     * Starts false, and no method in this class resets it between callbacks.
     */
    public boolean called;

    public void afterAttach(Context context) {
    }

    public void afterCreate(Bundle savedInstanceState) {
    }

    public void afterActivityCreated(Bundle savedInstanceState) {
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null leaves the fragment without a view, so onViewCreated and afterViewCreated
        // are not called for it.
        return null;
    }

    public void afterViewCreated(View view, Bundle savedInstanceState) {
    }

    public void afterDestroy() {
    }

    public void afterDestroyView() {
    }

    public void afterDetach() {
    }

    public void afterPause() {
    }

    public void afterResume() {
    }

    public void afterStart() {
    }

    public void afterStop() {
    }

    @Override
    public void onAttach(Context context) {
        // The super call must come first in each override, because Fragment throws
        // SuperNotCalledException when a subclass skips it.
        super.onAttach(context);
        afterAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle savedInstanceState) {
        // The annotation only silences the deprecation warning; the hook still runs on every call.
        super.onActivityCreated(savedInstanceState);
        afterActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a super call, createView alone decides the view.
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        afterViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        afterStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        afterResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        afterPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        afterStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        afterDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        afterDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        afterDetach();
    }
}
