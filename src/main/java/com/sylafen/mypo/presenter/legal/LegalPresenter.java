package com.sylafen.mypo.presenter.legal;

import java.util.List;

import app.account.AccountPresenter;
import app.account.ResponseHandler;
import com.sylafen.mypo.view.legal.LegalView;
import di.AppComponent;

/**
 * Presenter of the legal text screen: fetches the settings (which hold the legal texts) again
 * when the stored ones cannot be shown.
 */
public final class LegalPresenter extends AccountPresenter {
    public final LegalView activity;

    public LegalPresenter(LegalView view) {
        super(view);
        this.activity = view;
        this.tag = LegalPresenter.class.getSimpleName();
    }

    /**
     * GET settings; ResponseHandler kind 3 stores them and has the screen show its text again.
     * The flag is the caller's; the request does not depend on it.
     */
    public void reload(boolean retry) {
        AppComponent.getSessionManager().syncSettings(getContext(), new ResponseHandler(this, 3));
    }

    /** A renewed token (event 23) sends the settings request of this screen again. */
    @Override
    public void dispatchEvent(int code, List args) {
        if (code == 23) {
            reload(false);
            return;
        }
        super.dispatchEvent(code, args);
    }
}
