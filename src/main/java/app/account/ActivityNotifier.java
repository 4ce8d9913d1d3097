/*
 * Handles the reply to a request that records a named user activity for AccountPresenter. A
 * success only writes a debug line under the presenter's tag. An auth error asks the presenter to
 * refresh the user token, passing code 99 and the activity strings. Any other error is dropped
 * without a report.
 */
package app.account;

import android.content.Context;

import app.session.ResultListener;
import com.androidnetworking.error.ANError;
import logging.Logger;
import kotlin.collections.CollectionsKt;

public final class ActivityNotifier implements ResultListener {
    public final AccountPresenter host;
    public final String activityName;
    public final String name;
    public final String type;
    public final String value;

    public ActivityNotifier(AccountPresenter accountPresenter, String str, String str2, String str3, String str4) {
        this.host = accountPresenter;
        this.activityName = str;
        this.name = str2;
        this.type = str3;
        this.value = str4;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        // Only auth errors get a reaction here; the screen controller never sees a failure from
        // this callback.
        if (AccountPresenter.isAuthError(result)) {
            Context context = accountPresenter.getContext();
            // The list order is activityName, name, type, value, under the same code 99 that
            // TaskCallback kind 0 uses.
            accountPresenter.refreshUserToken(context, 99, CollectionsKt.listOf(new String[]{this.activityName, this.name, this.type, this.value}));
        }
    }

    @Override
    public void onResponse(String str) {
        String str2 = this.host.tag;
        // The value field is left out of this log line.
        Logger.debug(str2, "-> activity " + this.activityName + " " + this.name + " " + this.type);
    }
}
