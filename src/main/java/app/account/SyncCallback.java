package app.account;

import android.content.Context;

import app.config2.ResultListener;
import com.androidnetworking.error.ANError;
import di.AppComponent;

import java.util.List;

/**
 * Step 0 saves the token with false and ends refreshing. Any other step saves it with true and
 * leaves refreshing as it is.
 */
public final class SyncCallback implements ResultListener {
    public final int step;
    public final Context context;
    public final AccountPresenter host;
    public final int position;
    public final List items;

    public SyncCallback(Context context, AccountPresenter accountPresenter, int i, List list, int i2) {
        this.step = i2;
        this.context = context;
        this.host = accountPresenter;
        this.position = i;
        this.items = list;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        switch (this.step) {
            case 0:
                accountPresenter.screenController.handleEvent(result, 1);
                return;
            default:
                // Any failure outside step 0 is treated as an expired session.
                accountPresenter.handleExpiredSession();
                return;
        }
    }

    @Override
    public void onResponse(String str) {
        AccountPresenter accountPresenter = this.host;
        List list = this.items;
        int i = this.position;
        Context context = this.context;
        switch (this.step) {
            case 0:
                // The token is saved before dispatchEvent receives the position and items.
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
