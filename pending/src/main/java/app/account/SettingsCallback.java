package app.account;

import android.content.Context;

import app.config2.ResultListener;
import app.session.AuthTokens;
import b6.Intrinsics;
import d2.Result;
import k8.AppComponent;
import o2.MediaScanner;
import app.prefs.PreferencesSerializer;

public final class SettingsCallback implements ResultListener {
    public final AccountPresenter host;
    public final boolean flag;

    public SettingsCallback(AccountPresenter accountPresenter, boolean z) {
        this.host = accountPresenter;
        this.flag = z;
    }

    @Override
    public void onError(Result result) {
        AccountPresenter accountPresenter = this.host;
        // With flag set, errors are ignored entirely. Otherwise only auth errors trigger
        // refreshUserToken, with code 23 and no payload.
        if (this.flag) {
            return;
        }
        if (AccountPresenter.isAuthError(result)) {
            Context context = accountPresenter.getContext();
            accountPresenter.refreshUserToken(context, 23, null);
        }
    }

    @Override
    public void onResponse(String str) {
        // A null response keeps the stored KEY_SETTINGS value. checkNotNullParameter throws if
        // getContext returns null.
        if (str != null) {
            AppComponent.sessionManager().getClass();
            Context context = this.host.getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            rc.f_2 lazy = AuthTokens.authLogger;
            PreferencesSerializer.getInstance();
            MediaScanner.setString(context, "KEY_SETTINGS", str);
        }
    }
}
