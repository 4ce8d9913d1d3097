package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.course.CoursePair;
import app.session.SessionManager;
import app.ui.adapter.CardPagerAdapter;
import backend.TestBackend;
import com.sylafen.mypo.R;
import storage.AppPreferences;
import util.JsonUtils;

/**
 * Shared by the screen tests: runs the main looper while the backend stand-in answers, finds the
 * course cards a section shows and a list's rows, and signs a user in as the app stores a session.
 */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper while the stand-in answers, until done holds (10 s at most). */
    public static void runUntil(BooleanSupplier done) {
        boolean reached = false;
        for (int i = 0; i < 200 && !(reached = done.getAsBoolean()); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", reached);
    }

    /** Runs the main looper until the activity starts another screen, and returns its intent. */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        runUntil(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0].getComponent());
        return next[0];
    }

    /** Builds and starts the screen an intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The course titles a section's cards show, in order; none when the section is hidden. */
    public static List<String> shown(View section, int pagerId) {
        List<String> titles = new ArrayList<>();
        ViewPager pager = section.findViewById(pagerId);
        if (section.getVisibility() == View.VISIBLE && pager.getAdapter() != null) {
            for (CoursePair pair : ((CardPagerAdapter) pager.getAdapter()).cards) {
                titles.add(pair.first.title);
                if (pair.second != null) {
                    titles.add(pair.second.title);
                }
            }
        }
        return titles;
    }

    /** The card in a section whose title label reads title, once its page is laid out. */
    public static View card(View section, String title) {
        View[] card = new View[1];
        runUntil(() -> {
            ArrayList<View> found = new ArrayList<>();
            section.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            for (View label : found) {
                for (View v = label; v != null && card[0] == null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.getId() == R.id.card1 || v.getId() == R.id.card2) {
                        card[0] = v;
                    }
                }
            }
            return card[0] != null;
        });
        return card[0];
    }

    /** The row at position, once the list shows it (scrolled to, as a user would). */
    public static View row(Activity screen, int position) {
        RecyclerView recycler = screen.findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        runUntil(() -> {
            if (recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > position) {
                recycler.scrollToPosition(position);
            }
            return (holder[0] = recycler.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }

    /** Signs in against the stand-in and stores the token and user as a login does; returns the user id. */
    public static String signIn(String email, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String token = post("token", "grant_type=password&username=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"), null);
        SessionManager.saveToken(context, token, true);
        String userId = JsonUtils.getString(JsonUtils.parse(token), "user_id");
        AppPreferences.putString(context, "KEY_USER_DATA", get("profile/" + userId, JsonUtils.getString(JsonUtils.parse(token), "access_token")));
        return userId;
    }

    /** The demo user of the seed, signed in. */
    public static String signInDemo() throws Exception {
        return signIn("demo@example.com", "demo1234");
    }

    public static String post(String path, String form, String accessToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestBackend.ensureStarted() + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (accessToken != null) {
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(connection);
    }

    public static String get(String path, String accessToken) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestBackend.ensureStarted() + "/" + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        return read(connection);
    }

    private static String read(HttpURLConnection connection) throws Exception {
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
