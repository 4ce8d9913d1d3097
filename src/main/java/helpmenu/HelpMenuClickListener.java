/*
 * Handles taps on help menu entries: the index given at construction picks which screen the help
 * view opens, and each tap starts that screen and then plays the slide-in transition on the help
 * view.
 */
package helpmenu;

import android.content.Intent;
import android.view.View;

import com.sylafen.mypo.view.about.AboutView;
import com.sylafen.mypo.view.faqs.FaqsView;
import com.sylafen.mypo.view.help.HelpView;
import com.sylafen.mypo.view.user.ContactView;

import app.transition.ActivityTransitions;
import kotlin.jvm.internal.Intrinsics;

public final class HelpMenuClickListener implements View.OnClickListener {

    /**
     * 0 opens the FAQs, 1 the About screen, and any other value, such as 2 or -1, the contact
     * screen.
     */
    public final int menuIndex;

    public final HelpView helpView;

    public HelpMenuClickListener(HelpView helpView, int menuIndex) {
        this.menuIndex = menuIndex;
        this.helpView = helpView;
    }

    @Override
    public final void onClick(View it) {

        switch (this.menuIndex) {

            case 0: {
                // Throws if helpView is null, before any screen is started.
                Intrinsics.checkNotNullParameter(this.helpView, "this$0");
                this.helpView.startActivity((new Intent(this.helpView, FaqsView.class)));
                // The transition runs after the new screen has been requested, in every branch.
                ActivityTransitions.slideIn(this.helpView);
                // Returning here keeps this case from falling through into the About branch.
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.helpView, "this$0");
                this.helpView.startActivity((new Intent(this.helpView, AboutView.class)));
                ActivityTransitions.slideIn(this.helpView);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.helpView, "this$0");
                this.helpView.startActivity((new Intent(this.helpView, ContactView.class)));
                ActivityTransitions.slideIn(this.helpView);
            }
        }
    }
}
