package app.course.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.account.AccountPresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment whose lifecycle callbacks pass straight to the superclass. Only B and C can be
 * overridden; the others are final.
 */
public class BaseScreenFragment extends screen.BaseFragment {

    public final AccountPresenter lifecycleDelegate;

    public BaseScreenFragment() {
        // The delegate is created during construction, before any lifecycle callback can run.
        this.lifecycleDelegate = new AccountPresenter(this);
    }

    @Override
    public final void afterAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // lifecycleDelegate is final and set in the constructor, so these getClass() calls never
        // throw and leave all behaviour to super.
        this.lifecycleDelegate.getClass();
        super.afterAttach(context);
    }

    @Override
    public void afterActivityCreated(Bundle bundle) {
        this.lifecycleDelegate.getClass();
        super.afterActivityCreated(bundle);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.lifecycleDelegate.getClass();
        return super.createView(layoutInflater, container, bundle);
    }

    @Override
    public final void afterDestroy() {     
        this.lifecycleDelegate.getClass();
        super.afterDestroy();
    }

    @Override
    public final void afterDestroyView() {
        this.lifecycleDelegate.getClass();
        super.afterDestroyView();
    }

    @Override
    public final void afterDetach() {            
        this.lifecycleDelegate.getClass();
        super.afterDetach();
    }

    @Override
    public final void afterPause() {        
        this.lifecycleDelegate.getClass();
        super.afterPause();
    }

    @Override
    public final void afterResume() {        
        this.lifecycleDelegate.getClass();
        super.afterResume();
    }

    @Override
    public final void afterStart() {        
        this.lifecycleDelegate.getClass();
        super.afterStart();
    }

    @Override
    public final void afterViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.lifecycleDelegate.getClass();
        super.afterViewCreated(view, bundle);
    }

    @Override
    public final void afterCreate(Bundle bundle) {        
        this.lifecycleDelegate.getClass();
        super.afterCreate(bundle);
    }
}
