/*
 * Loads the FAQ list from the backend with an authorized GET whose answer goes through
 * CallbackRouter to a ResponseHandler built with this presenter. When event 22 arrives,
 * dispatchEvent runs loadItems again, and every other event goes to AccountPresenter. The items
 * list is final and public, so it is filled in place rather than replaced.
 */
package com.sylafen.mypo.presenter.faqs;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import app.account.AccountPresenter;
import app.account.ResponseHandler;
import app.session.ActivityApi;
import app.session.CallbackRouter;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.GetRequestBuilder;
import com.sylafen.mypo.view.faqs.FaqsView;
import di.AppComponent;
import help.HelpItem;

/** Presenter of the FAQ list: ResponseHandler kind 2 fills items from the answer and shows them. */
public final class FaqsPresenter extends AccountPresenter {
    public final FaqsView view;
    public final ArrayList<HelpItem> items = new ArrayList<>();

    public FaqsPresenter(FaqsView view) {
        super(view);
        this.view = view;
        this.tag = FaqsPresenter.class.getSimpleName();
    }

    /** GET faqs, answered with {"items":[{title, body}]}. */
    public void loadItems() {
        String url = ApiUrls.withPath(ActivityApi.buildApiUrl(true), "faqs");
        GetRequestBuilder request = new GetRequestBuilder(url);
        request.tag = "faqs";
        request.priority = 3;
        // The access token is read each time the request is built, so a reload after event 22
        // sends whatever token the session manager holds at that moment.
        request.addAuthorizationHeader("Bearer ".concat(AppComponent.getSessionManager().getAccessToken(getContext())));
        // The 22 passed here is the same event code that dispatchEvent answers by calling
        // loadItems again.
        new ANRequest(request).getAsString(new CallbackRouter(new ResponseHandler(this, 2), AppComponent.getSessionManager(), 22));
    }

    /** A renewed token (event 22) asks for the list again. */
    @Override
    public void dispatchEvent(int code, List args) {
        // Returns without calling super, so AccountPresenter never sees event 22 from this screen.
        if (code == 22) {
            loadItems();
            return;
        }
        super.dispatchEvent(code, args);
    }
}
