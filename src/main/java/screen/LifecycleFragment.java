package screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment under the short lifecycle names the screens override: each framework callback calls
 * its short twin after the framework's own work. M is set by the twins that finish a callback.
 */
public class LifecycleFragment extends Fragment {
    public boolean M;

    public void A(Context context) {
    }

    public void y(Bundle savedInstanceState) {
    }

    public void B(Bundle savedInstanceState) {
    }

    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void M(View view, Bundle savedInstanceState) {
    }

    public void E() {
    }

    public void F() {
    }

    public void H() {
    }

    public void I() {
    }

    public void K() {
    }

    public void L() {
    }

    public void D() {
    }

    public final FragmentActivity P() {
        return requireActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y(savedInstanceState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        B(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return C(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        M(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        L();
    }

    @Override
    public void onResume() {
        super.onResume();
        K();
    }

    @Override
    public void onPause() {
        super.onPause();
        I();
    }

    @Override
    public void onStop() {
        super.onStop();
        D();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        F();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        E();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        H();
    }
}
