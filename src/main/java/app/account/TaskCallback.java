/*
 * Routes the success and failure of several account requests, picked by kind, to the matching
 * presenter and view. For kinds 2, 3, 4 and the default, an auth error starts a token request, and
 * any other error goes to that presenter's screen controller under the same kind-specific code.
 * Kind 0 acts only on auth errors, and kind 1 reports every error with code 2. On success, the
 * branches remove a sent audio event, save a login token, show a confirmation alert, or store user
 * data and then log in.
 */
package app.account;

import api.ApiUrls;

import android.content.Context;

import app.account2.RecoverPasswordPresenter;
import app.session.ResultListener;
import app.register.RegisterPresenter;
import app.user.presenter.ChangeEmailPresenter;
import app.user.presenter.ChangeUsernamePresenter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.password.RecoverPasswordView;
import com.sylafen.mypo.view.user.ChangeEmailView;
import com.sylafen.mypo.view.user.ChangeUsernameView;
import com.androidnetworking.error.ANError;
import di.AppComponent;
import storage.AppPreferences;
import logging.Logger;
import models.AudioEvent;

import java.io.Serializable;

/**
 * Each kind fixes the host and payload types. Kind 0 is AccountPresenter with AudioEvent and kind
 * 1 is AccountPresenter with Context. Kind 2 is RecoverPasswordPresenter, 3 is RegisterPresenter,
 * 4 is ChangeEmailPresenter and any other kind is ChangeUsernamePresenter, each with a String
 * payload. A mismatch throws ClassCastException in the callbacks.
 */
public final class TaskCallback implements ResultListener {
    // Selects which request this callback handles and how host and payload are interpreted.
    public final int kind;
    /**
     * Set from a Serializable by the three-argument constructor and from a Context by the
     * two-argument one; each branch casts it back to the type its kind expects.
     */
    public final Object payload;
    /**
     * Declared as AccountPresenter, so for kinds 2 to the default the object must be both an
     * AccountPresenter and the presenter type that branch casts to.
     */
    public final AccountPresenter host;

    /**
     * Used for every kind except 1. The caller must keep i consistent with the runtime types of
     * both arguments, since nothing checks them here.
     */
    public TaskCallback(AccountPresenter accountPresenter, Serializable serializable, int i) {
        this.kind = i;
        this.host = accountPresenter;
        this.payload = serializable;
    }

    /**
     * Pins kind to 1, pairing the login path with its Context payload.
     */
    public TaskCallback(Context context, AccountPresenter accountPresenter) {
        this.kind = 1;
        this.payload = context;
        this.host = accountPresenter;
    }

    @Override
    public void onError(ANError result) {
        // Held as Object so each case can cast it to its own presenter type.
        Object obj = this.host;
        switch (this.kind) {
            case 0:
                AccountPresenter accountPresenter = (AccountPresenter) obj;
                if (AccountPresenter.isAuthError(result)) {
                    Context context = accountPresenter.getContext();
                    AudioEvent audioEvent = (AudioEvent) this.payload;
                    // Retry arguments are audioId, the literal "completed" and courseId, under
                    // code 99.
                    accountPresenter.refreshUserToken(context, 99, CollectionsKt.listOf(new String[]{audioEvent.audioId, "completed", audioEvent.courseId}));
                    return;
                }
                // Non-auth errors are ignored in kind 0, so removeSentEvent is not called for this
                // audioId.
                return;
            // No auth check in kind 1: any error is reported with code 2 before onLoginFailed,
            // matching LoginCallback.
            case 1:
                ((AccountPresenter) obj).screenController.handleEvent(result, 2);
                ((AccountPresenter) obj).onLoginFailed();
                return;
            case 2:
                RecoverPasswordPresenter recoverPasswordPresenter = (RecoverPasswordPresenter) obj;
                if (AccountPresenter.isAuthError(result)) {
                    Context context2 = recoverPasswordPresenter.getContext();
                    // The payload email is the only retry argument. The codes per kind are 20, 4,
                    // 40 and 41 for kinds 2, 3, 4 and the default, and each kind uses the same
                    // code on both its retry path and its screen-controller path.
                    recoverPasswordPresenter.refreshUserToken(context2, 20, CollectionsKt.listOf((String) this.payload));
                    return;
                }
                recoverPasswordPresenter.screenController.handleEvent(result, 20);
                return;
            case 3:
                RegisterPresenter registerPresenter = (RegisterPresenter) obj;
                // Registration retries through requestClientToken, not refreshUserToken, with code
                // 4 and the call's own arguments (password and newsletter).
                if (AccountPresenter.isAuthError(result)) {
                    registerPresenter.requestClientToken(registerPresenter.getContext(), 4, registerPresenter.lastArgs);
                    return;
                }
                registerPresenter.screenController.handleEvent(result, 4);
                return;
            case 4:
                ChangeEmailPresenter changeEmailPresenter = (ChangeEmailPresenter) obj;
                if (AccountPresenter.isAuthError(result)) {
                    Context context3 = changeEmailPresenter.getContext();
                    changeEmailPresenter.refreshUserToken(context3, 40, CollectionsKt.listOf((String) this.payload));
                    return;
                }
                changeEmailPresenter.screenController.handleEvent(result, 40);
                return;
            // Reached by every kind outside 0 to 4, including negative values.
            default:
                ChangeUsernamePresenter changeUsernamePresenter = (ChangeUsernamePresenter) obj;
                if (AccountPresenter.isAuthError(result)) {
                    Context context4 = changeUsernamePresenter.getContext();
                    changeUsernamePresenter.refreshUserToken(context4, 41, CollectionsKt.listOf((String) this.payload));
                    return;
                }
                changeUsernamePresenter.screenController.handleEvent(result, 41);
                return;
        }
    }

    @Override
    public void onResponse(String str) {
        Object obj = this.host;
        switch (this.kind) {
            case 0:
                AccountPresenter accountPresenter = (AccountPresenter) obj;
                String str2 = accountPresenter.tag;
                // The log line is written before the null check below, so a null audioId still
                // logs as "null".
                Logger.debug(str2, "-> activityCompletedPending audioId = " + ((AudioEvent) this.payload).audioId);
                String audioId = ((AudioEvent) this.payload).audioId;
                // A null audioId throws here, so neither the event removal nor the course
                // activities refresh runs.
                Intrinsics.checkNotNull(audioId);
                // The event keyed by audioId is removed first, and onCourseActivitiesRefresh
                // follows.
                AppComponent.getSessionManager().removeSentEvent(accountPresenter.getContext(), audioId);
                accountPresenter.onCourseActivitiesRefresh();
                return;
            case 1:
                // The token is saved before onLoggedIn(true) runs.
                AppComponent.getSessionManager().saveToken((Context) this.payload, str, true);
                ((AccountPresenter) obj).onLoggedIn(true);
                return;
            case 2:
                RecoverPasswordView recoverPasswordView = ((RecoverPasswordPresenter) obj).recoverPasswordView;
                String str3 = (String) this.payload;
                // Throws if the payload email is null, before the progress indicator is hidden.
                Intrinsics.checkNotNullParameter(str3, "email");
                recoverPasswordView.hideProgress();
                // The alert title joins the first recover-password message string, a space and the
                // email through ApiUrls.withPathAndId.
                String join = ApiUrls.withPathAndId(recoverPasswordView.getString(R.string.recoverPasswordMessageText1), " ", str3);
                String string = recoverPasswordView.getString(R.string.recoverPasswordMessageText2);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.recoverPasswordMessageText2)");
                String string2 = recoverPasswordView.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
                // Each success alert passes its own number: 108 here, 124 for kind 4 and 125 for
                // the default.
                recoverPasswordView.showAlert(join, string, string2, new String(), 108, null);
                return;
            case 3:
                RegisterPresenter registerPresenter = (RegisterPresenter) obj;
                AppComponent.getSessionManager().getClass();
                Context userContext = registerPresenter.getContext();
                // A null body skips storing KEY_USER_DATA, but the password is still saved and
                // login still runs.
                if (str != null) {
                    AppPreferences.putString(userContext, "KEY_USER_DATA", str);
                }
                // In kind 3 the payload is the password. It is saved, then reused with the
                // presenter's email for loginWithPassword, with true as the last argument.
                AppComponent.getSessionManager().savePassword(registerPresenter.getContext(), (String) this.payload);
                Context context = registerPresenter.getContext();
                String str4 = registerPresenter.email;
                // The presenter's email must be set before the reply arrives. Otherwise this
                // throws after the password has already been saved, and no login starts.
                Intrinsics.checkNotNull(str4);
                registerPresenter.loginWithPassword(context, str4, (String) this.payload, true);
                return;
            case 4:
                ChangeEmailView changeEmailView = ((ChangeEmailPresenter) obj).emailView;
                // Progress is hidden before the alert is built, and the default branch keeps the
                // same order.
                changeEmailView.hideProgress();
                String string3 = changeEmailView.getString(R.string.yuju);
                String string4 = changeEmailView.getString(R.string.changeEmailOk);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.changeEmailOk)");
                String string5 = changeEmailView.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.ok)");
                changeEmailView.showAlert(string3, string4, string5, new String(), 124, null);
                return;
            default:
                // Mirrors kind 4, but with the username view, the changeUsernameOk message and
                // number 125.
                ChangeUsernameView changeUsernameView = ((ChangeUsernamePresenter) obj).usernameView;
                changeUsernameView.hideProgress();
                String string6 = changeUsernameView.getString(R.string.yuju);
                String string7 = changeUsernameView.getString(R.string.changeUsernameOk);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.changeUsernameOk)");
                String string8 = changeUsernameView.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.ok)");
                changeUsernameView.showAlert(string6, string7, string8, new String(), 125, null);
                return;
        }
    }
}
