/*
 * Walks the app's screens from the launcher under Robolectric: start builds the splash screen,
 * then in turn waits until the current screen starts another one, records the current screen with
 * show, and builds the next screen from the captured intent. show prints the view tree through the
 * recursive dump and writes a numbered PNG, using the shot counter that grows once per screen. The
 * only user input is one login with the demo user, on the first login screen that opens nothing by
 * itself. The walk stops after eight screens, when a screen opens nothing within the wait, or when
 * the next intent names no component.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import backend.TestBackend;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.login.LoginView;
import com.sylafen.mypo.view.splashscreen.SplashScreenView;

/**
 * The start command, not part of the test suite (its name does not end in Test): starts the backend
 * stand-in, runs the launcher SplashScreenView under Robolectric and follows every screen it opens,
 * printing each view tree and saving target/screens/NN-Screen.png. On the login screen it signs in
 * as the seed's demo user, so the walk goes on to the home screen.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    /**
     * Counts the screens recorded so far across show calls; it is incremented before use, so the
     * first file is named 01-....
     */
    private int shot;

    /**
     * Lets the walk run outside Maven through JUnit, with exit code 0 only when the test passed
     * and 1 otherwise, so a shell can check the result.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // ensureStarted returns the backend's base address, which is printed so the log shows
        // where the app's requests go.
        System.out.println("backend stand-in: " + TestBackend.ensureStarted());
        Activity activity = Robolectric.buildActivity(SplashScreenView.class).setup().visible().get();
        boolean signedIn = false;
        for (int step = 0; step < 8 && activity != null; step++) {
            // The wait comes before show, so the screenshot shows the screen after up to 5 s of
            // looper time in which its requests could be answered.
            Intent next = waitForNextScreen(activity);
            show(activity);
            // Only a login screen that started nothing on its own gets the demo credentials, and
            // only once; if this login also opens nothing, next stays null and the loop ends
            // below.
            if (next == null && activity instanceof LoginView && !signedIn) {
                signedIn = true;
                ((EditText) activity.findViewById(R.id.txtUser)).setText("demo@example.com");
                ((EditText) activity.findViewById(R.id.txtPassword)).setText("demo1234");
                activity.findViewById(R.id.btnEnter).performClick();
                next = waitForNextScreen(activity);
            }
            // An intent without an explicit component cannot be mapped to a class, so it ends the
            // walk just as no intent does.
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Resolves the target class by name, as the system would; a class that is not an
            // Activity makes asSubclass throw ClassCastException.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().visible().get();
        }
    }

    /** Runs the main looper while the app's requests are answered, until it opens a screen (5 s at most). */
    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        // Each of the 100 rounds gives 100 ms of looper time plus a 50 ms real sleep, which gives
        // wall-clock time to work that the looper does not drive.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // getNextStartedActivity also removes the intent it returns, so each started screen is
            // handled once.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ==");
        dump(root, "");
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        // Width and height are at least 1, because createBitmap throws on a zero size, which a
        // view that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; the result is ignored because mkdirs also returns
        // false when the folder already exists.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
        // A GONE view and all of its children are left out of the dump, while INVISIBLE views are
        // still printed.
        if (v.getVisibility() == View.GONE) {
            return;
        }
        // A view without an id prints no #name, because getResourceEntryName would throw for
        // NO_ID.
        String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
            + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}
