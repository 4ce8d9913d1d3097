/*
 * Handles the reply to a request identified by an id and a count for AccountPresenter. On success
 * it parses the body as JSON, reads a fixed set of string fields, and then calls onPurchaseDone.
 * An auth error asks for a user token refresh with code 10 and the id and count. Any other error
 * goes to the screen controller, also under code 10.
 */
package app.account;

import android.content.Context;

import app.session.ResultListener;
import app.course2.CourseStore;
import com.androidnetworking.error.ANError;
import util.JsonUtils;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;

public final class ParsedCallback implements ResultListener {
    public final AccountPresenter host;
    public final String id;
    public final int count;

    public ParsedCallback(AccountPresenter accountPresenter, String str, int i) {
        this.host = accountPresenter;
        this.id = str;
        this.count = i;
    }

    @Override
    public void onError(ANError result) {
        AccountPresenter accountPresenter = this.host;
        if (AccountPresenter.isAuthError(result)) {
            Context context = accountPresenter.getContext();
            // The retry list mixes a String id with an Integer count, so its elements are not all
            // one type.
            accountPresenter.refreshUserToken(context, 10, CollectionsKt.listOf(this.id, Integer.valueOf(this.count)));
        } else {
            accountPresenter.screenController.handleEvent(result, 10);
        }
    }

    @Override
    public void onResponse(String str) {
        // A non-numeric id makes parseInt throw here, so onPurchaseDone is not reached for that
        // reply.
        Integer.parseInt(this.id);
        ((CourseStore) CourseStore.instance.getValue()).getClass();
        JSONObject parse = JsonUtils.parse(str);
        JsonUtils.getString(parse, "id");
        JsonUtils.getString(parse, "tempId");
        JsonUtils.getString(parse, "datetime_c");
        JsonUtils.getString(parse, "datetime_u");
        JsonUtils.getString(parse, "name");
        JsonUtils.getString(parse, "user");
        JsonUtils.getString(parse, "logType");
        JsonUtils.getString(parse, "value");
        JsonUtils.getString(parse, "objectName");
        // Called only after every field read above has returned.
        this.host.onPurchaseDone();
    }
}
