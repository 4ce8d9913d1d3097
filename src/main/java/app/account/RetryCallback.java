package app.account;

import android.content.Context;

import app.config2.ResultListener;
import com.androidnetworking.error.ANError;
import di.AppComponent;

/**
 * Same flow as TaskCallback step 1, except that onSyncChanged gets flag instead of true.
 */
public final class RetryCallback implements ResultListener {
    public final Context context;
    public final AccountPresenter host;
    public final boolean flag;

    public RetryCallback(Context context, AccountPresenter accountPresenter, boolean z) {
        this.context = context;
        this.host = accountPresenter;
        this.flag = z;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        // Every failure, auth or not, is reported with code 2 and then signs out.
        accountPresenter.screenController.handleEvent(result, 2);
        accountPresenter.onSignedOut();
    }

    @Override
    public void onResponse(String str) {
        AppComponent.getSessionManager().saveToken(this.context, str, true);
        this.host.onSyncChanged(this.flag);
    }
}
