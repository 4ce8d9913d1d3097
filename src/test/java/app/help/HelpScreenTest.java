/*
 * Drives the help screen under Robolectric, with the demo user signed in against a freshly reset
 * test backend, and checks that its three buttons lead to About, Contact and FAQs. setUp stores
 * the server's settings in preferences before any screen is built, so About has them to read its
 * sections from. The test follows each button's started intent. It opens About and FAQs and polls
 * their lists until the expected titles arrive, then taps one FAQ row to expand its answer. titles
 * reads a list through its adapter's data, while row searches the rows that are laid out.
 */
package app.help;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.Screens;
import app.ui.adapter.HelpListAdapter;
import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.about.AboutView;
import com.sylafen.mypo.view.faqs.FaqsView;
import com.sylafen.mypo.view.help.HelpView;
import com.sylafen.mypo.view.user.ContactView;
import help.HelpItem;
import storage.AppPreferences;

/** Job 18, help: its buttons, the FAQ list from the server with expanding answers, and About from the stored settings. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The backend is started once and reset here, so server changes made by one test do not
        // reach the next.
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        // Sign-in must come first: the settings request below uses the access token that sign-in
        // leaves in preferences.
        Screens.signInDemo();
        // As SessionManager.syncSettings stores them.
        AppPreferences.putString(context, "KEY_SETTINGS", Screens.get("settings", AppPreferences.getString(context, "KEY_ACCESS_USER_TOKEN")));
    }

    @Test
    public void helpButtonsOpenFaqsWhoseAnswersExpandAboutAndContact() {
        HelpView help = Robolectric.buildActivity(HelpView.class).setup().get();
        help.findViewById(R.id.btnHelpAboutUs).performClick();
        AboutView about = (AboutView) Screens.open(nextScreen(help));
        RecyclerView sections = about.findViewById(R.id.recyclerView);
        // About fills its list later, so the test polls. Comparing whole lists also checks that
        // the sections come in this order.
        runUntil(() -> titles(sections).equals(List.of("Who we are", "What we do")));

        help.findViewById(R.id.btnHelpContact).performClick();
        // Contact is only checked by the class its intent names; the screen itself is never
        // opened.
        assertEquals(ContactView.class.getName(), nextScreen(help).getComponent().getClassName());

        help.findViewById(R.id.btnHelpFaqs).performClick();
        FaqsView faqs = (FaqsView) Screens.open(nextScreen(help));
        RecyclerView list = faqs.findViewById(R.id.recyclerView);
        runUntil(() -> titles(list).equals(List.of("How do I start?", "Can I listen offline?", "How do I cancel my subscription?")));
        // Before any tap, the answer part of the row is hidden.
        assertEquals(View.GONE, row(list, "Can I listen offline?").findViewById(R.id.containerHiddenPart).getVisibility());
        row(list, "Can I listen offline?").performClick();
        // The row is looked up again on each poll, because rebinding after the tap may put the
        // title in a different child view.
        runUntil(() -> row(list, "Can I listen offline?").findViewById(R.id.containerHiddenPart).getVisibility() == View.VISIBLE);
        assertEquals("Turn on downloads in a course to keep its audios on the phone.",
                ((TextView) row(list, "Can I listen offline?").findViewById(R.id.lblText)).getText().toString().trim());
    }

    /** The titles of the list's items after its header row, "" until it has an adapter. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list.getAdapter() != null) {
            // subList starts at 1 to skip the header row and ends at the adapter's count. For
            // three questions the count is 4 and the sublist is items 1 to 3.
            for (HelpItem item : ((HelpListAdapter) list.getAdapter()).items.subList(1, list.getAdapter().getItemCount())) {
                titles.add(item.title);
            }
        }
        return titles;
    }

    /**
     * Finds the first attached child whose lblTitle matches. Only rows currently laid out are
     * searched, and a missing one fails the test through the AssertionError.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.lblTitle);
            // Rows without an lblTitle, such as the header, give null here and are skipped.
            if (label != null && label.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }
}
