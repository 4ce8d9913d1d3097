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
    public final void A(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // lifecycleDelegate is final and set in the constructor, so these getClass() calls never
        // throw and leave all behaviour to super.
        this.lifecycleDelegate.getClass();
        super.A(context);
    }

    @Override
    public void B(Bundle bundle) {
        this.lifecycleDelegate.getClass();
        super.B(bundle);
    }

    @Override
    public View C(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.lifecycleDelegate.getClass();
        return super.C(layoutInflater, container, bundle);
    }

    @Override
    public final void E() {     
        this.lifecycleDelegate.getClass();
        super.E();
    }

    @Override
    public final void F() {
        this.lifecycleDelegate.getClass();
        super.F();
    }

    @Override
    public final void H() {            
        this.lifecycleDelegate.getClass();
        super.H();
    }

    @Override
    public final void I() {        
        this.lifecycleDelegate.getClass();
        super.I();
    }

    @Override
    public final void K() {        
        this.lifecycleDelegate.getClass();
        super.K();
    }

    @Override
    public final void L() {        
        this.lifecycleDelegate.getClass();
        super.L();
    }

    @Override
    public final void M(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.lifecycleDelegate.getClass();
        super.M(view, bundle);
    }

    @Override
    public final void y(Bundle bundle) {        
        this.lifecycleDelegate.getClass();
        super.y(bundle);
    }
}
