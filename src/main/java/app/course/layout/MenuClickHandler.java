/*
 * Click listener for a BaseActivity's side menu and header, where kind selects the action: closing
 * the screen, opening the shop, subscription or user screens, hiding or sliding in the menu,
 * logging out, or switching API servers after repeated taps. The shop-category items hide the menu
 * first and post a DelayedAction that opens the category half a second later.
 */
package app.course.layout;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.sylafen.mypo.R;
import com.sylafen.mypo.view.help.HelpView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;
import com.sylafen.mypo.view.user.UserConfigurationView;
import com.sylafen.mypo.view.user.UserImageView;
import com.sylafen.mypo.view.user.UserProfileView;

import app.util.ViewUtils;
import storage.AppPreferences;
import di.AppComponent;
import app.session.SessionManager;
import app.transition.ActivityTransitions;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickHandler implements View.OnClickListener {
    
	public final int kind;
    public final BaseActivity screen;

	public MenuClickHandler(BaseActivity screen, int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
		case 0:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
		    // Ten taps switch between the production and the pre-production API.
            if (++screen.tapCount == 10) {
                AppComponent.getInstance().getClass();
                Intent intent;
                // When the pre-production flag is stored, the app returns to production and
                // removes the flag; otherwise it moves to staging and stores the flag, so the next
                // switch reverses the choice. Both branches clear the session, so a login made
                // against one server does not carry over to the other.
                if (SessionManager.hasPreUrl(screen)) {
                    // API_URL is a static field, so the change is seen process-wide, not just by
                    // this screen.
                    api.ApiConfig.API_URL = "https://cms.app.example/api";
                    AppComponent.getInstance().getClass();
                    AppPreferences.remove(screen, "KEY_PRE_URL");
                    AppComponent.getInstance().getClass();
                    SessionManager.clearSession(screen);
                    intent = new Intent(screen, SplashScreenView.class);
                }
                else {
                    api.ApiConfig.API_URL = "https://staging.app.example/api";
                    AppComponent.getInstance().getClass();
                    SessionManager.clearSession(screen);
                    AppComponent.getInstance().getClass();
                    AppPreferences.putBoolean(screen, "KEY_PRE_URL", true);
                    intent = new Intent(screen, SplashScreenView.class);
                }
                // FLAG_ACTIVITY_CLEAR_TASK needs FLAG_ACTIVITY_NEW_TASK. The splash screen starts in a
                // fresh task, and the old activities are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.close();
                screen.startActivity(intent);
            }
            return;
		case 1:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.close();
            return;
		case 2:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.startActivity(new Intent(screen, UserImageView.class));
            ActivityTransitions.slideIn(screen);
            return;
		case 3:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openSubscription();
            return;
		case 4:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openShop();
            return;
		case 5:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.hideMenu();
            return;
		case 6:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.hideMenu();
            return;
		case 7:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.hideMenu();
            // Category kinds 7 to 10 map to DelayedAction kinds 2, 3, 4 and 6, which open new,
            // wellness, free and featured; the category opens 500 ms after the menu is told to
            // hide.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(screen, 2), 500L);
            return;
		case 8:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.hideMenu();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(screen, 3), 500L);
            return;
		case 9:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.hideMenu();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(screen, 4), 500L);
            return;
		case 10:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.hideMenu();
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(screen, 6), 500L);
            return;
		case 11:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.startActivity(new Intent(screen, UserConfigurationView.class));
            ActivityTransitions.slideIn(screen);
            return;
        case 12:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.startActivity(new Intent(screen, HelpView.class));
            ActivityTransitions.slideIn(screen);
            return;
        case 13:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.logout();
            // finishAffinity removes this activity and those below it in the task with the same
            // affinity, so the splash screen starts without those screens behind it.
            screen.finishAffinity();
            screen.startActivity(new Intent(screen, SplashScreenView.class));
            ActivityTransitions.slideIn(screen);
            return;
		case 14:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.close();
            return;
		case 15:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.startActivity(new Intent(screen, UserProfileView.class));
            ActivityTransitions.slideIn(screen);
            return;
		case 16:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            // The first offset passed is minus the container's current height and the second is 0;
            // getHeight is 0 if the view has not been laid out yet.
            ViewUtils.translateVertically(screen.findViewById(R.id.menuScrollContainer), -((RelativeLayout)screen.findViewById(R.id.menuScrollContainer)).getHeight(), 0, 350, 0, 4);
            ((RelativeLayout)screen.findViewById(R.id.menuContainer)).setVisibility(View.VISIBLE);
            return;
        case 17:
            Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.openShop();
            return;
		// Kinds 1, 14 and any unlisted kind all just close the screen.
		default:
		    Intrinsics.checkNotNullParameter(screen, "this$0");
            screen.close();
            return;
		}
	}
}
