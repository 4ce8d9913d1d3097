/*
 * Android fragment that builds an AccountPresenter bound to itself when constructed and, in every
 * lifecycle hook, touches that presenter and then hands the call to screen.BaseFragment unchanged.
 * The hooks that take a context, an inflater or a view reject a null argument through the Kotlin
 * Intrinsics check before delegating, so a null there fails here rather than in the superclass.
 */
package app.course.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.AccountPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment whose lifecycle callbacks pass straight to the superclass. Only afterActivityCreated
 * and createView can be overridden; the others are final.
 */
public class BaseScreenFragment extends screen.BaseFragment {

    /**
     * Created once per fragment instance and shared by every hook below; being final, it cannot be
     * replaced after construction.
     */
    public final AccountPresenter presenter;

    public BaseScreenFragment() {
        // The presenter receives this fragment while it is still being constructed, before any
        // subclass constructor body has run.
        this.presenter = new AccountPresenter(this);
    }

    @Override
    public final void afterAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // presenter is final and set in the constructor, so these getClass() calls never
        // throw and leave all behaviour to super.
        this.presenter.getClass();
        super.afterAttach(context);
    }

    @Override
    public void afterActivityCreated(Bundle bundle) {
        this.presenter.getClass();
        super.afterActivityCreated(bundle);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        // Only the inflater is checked; container and bundle may be null and are passed on as they
        // are.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.presenter.getClass();
        return super.createView(layoutInflater, container, bundle);
    }

    @Override
    public final void afterDestroy() {     
        this.presenter.getClass();
        super.afterDestroy();
    }

    @Override
    public final void afterDestroyView() {
        this.presenter.getClass();
        super.afterDestroyView();
    }

    @Override
    public final void afterDetach() {            
        this.presenter.getClass();
        super.afterDetach();
    }

    @Override
    public final void afterPause() {        
        this.presenter.getClass();
        super.afterPause();
    }

    @Override
    public final void afterResume() {        
        this.presenter.getClass();
        super.afterResume();
    }

    @Override
    public final void afterStart() {        
        this.presenter.getClass();
        super.afterStart();
    }

    @Override
    public final void afterViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.presenter.getClass();
        super.afterViewCreated(view, bundle);
    }

    @Override
    public final void afterCreate(Bundle bundle) {        
        this.presenter.getClass();
        super.afterCreate(bundle);
    }
}
