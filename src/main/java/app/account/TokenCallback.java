package app.account;

import android.content.Context;

import app.session.ResultListener;
import com.androidnetworking.error.ANError;
import di.AppComponent;

import java.util.List;

/**
 * Kind 0 saves the token with false and ends refreshing. Any other kind saves it with true and
 * leaves refreshing as it is.
 */
public final class TokenCallback implements ResultListener {
    public final int kind;
    public final Context context;
    public final AccountPresenter host;
    public final int code;
    public final List args;

    public TokenCallback(Context context, AccountPresenter accountPresenter, int i, List list, int i2) {
        this.kind = i2;
        this.context = context;
        this.host = accountPresenter;
        this.code = i;
        this.args = list;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        switch (this.kind) {
            case 0:
                accountPresenter.screenController.handleEvent(result, 1);
                return;
            default:
                // Any failure outside kind 0 is treated as an expired session.
                accountPresenter.handleExpiredSession();
                return;
        }
    }

    @Override
    public void onResponse(String str) {
        AccountPresenter accountPresenter = this.host;
        List list = this.args;
        int i = this.code;
        Context context = this.context;
        switch (this.kind) {
            case 0:
                // The token is saved before dispatchEvent receives the code and args.
                AppComponent.getSessionManager().saveToken(context, str, false);
                accountPresenter.dispatchEvent(i, list);
                accountPresenter.setRefreshing(false);
                return;
            default:
                AppComponent.getSessionManager().saveToken(context, str, true);
                accountPresenter.dispatchEvent(i, list);
                return;
        }
    }
}
