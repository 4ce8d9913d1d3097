/*
 * Drives course 1's first audio through its course screen, the audio screen and the background
 * playback service, under Robolectric against a local test backend that is reset before each test.
 * Each test reaches the audio with openFirstAudio, then play() presses play, takes the
 * service-start intent the app issued, reads the file's WAV header so the shadow media player
 * knows the length, and builds the service from that same intent. Time moves forward with
 * ShadowLooper.idleMainLooper, and runUntil polls until labels, visibility or server records reach
 * the expected state. The first test plays to the end and answers the question; the second seeks
 * by dragging and stops early.
 */
package app.audio;

import static app.Screens.nextScreen;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.Screens;
import app.course.CourseUtils;
import backend.TestBackend;
import com.cyrodor.enginemusicbackground.APEAudioPlayerService;
import com.sylafen.mypo.R;
import com.sylafen.mypo.view.audio.AudioView;
import com.sylafen.mypo.view.course.CoursePackView;
import di.AppComponent;
import storage.AppPreferences;

/** The audio player (job 10): course 1's first audio (300 s, with a question) from its row, its service and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    /**
     * Shared with the helpers: its shadow holds the queue of services the app started, and the
     * preference assertions read from it.
     */
    private Application context;

    /**
     * The order matters: the backend must be running before it is reset, and it must be reset
     * before sign-in so that every test starts with empty records and a fresh demo session.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.ensureStarted();
        TestBackend.reset();
        context = RuntimeEnvironment.getApplication();
        Screens.signInDemo();
    }

    @Test
    public void playReportsTheAudioOnceAndTheEndShowsFeedbackWhoseAnswerReachesTheServer() throws Exception {
        AudioView audio = openFirstAudio();
        // Before playback the end label shows the full length, 300 s as minutes and seconds.
        assertEquals("5:00", label(audio, R.id.lblTimerEnd));
        ServiceController<APEAudioPlayerService> service = play(audio);
        // The service posts a foreground notification that carries the audio's title.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Arriving in the body", notification.extras.getString(Notification.EXTRA_TITLE));
        // The end label turns into a remaining-time form with a leading "-" only while playing, so
        // waiting for it makes sure the timer is running before time is advanced.
        runUntil(() -> label(audio, R.id.lblTimerEnd).startsWith("-"));

        // Past 85 % of the 300 s the audio is reported heard, once.
        ShadowLooper.idleMainLooper(260, TimeUnit.SECONDS);
        // 85 % of 300 s is 255 s, so after 260 s exactly one listened record is expected.
        runUntil(() -> TestBackend.server().records("listened").size() == 1);
        // The start label is captured here so the next steps can show that playback kept going
        // without a second report.
        String heardAt = label(audio, R.id.lblTimerStart);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        runUntil(() -> !label(audio, R.id.lblTimerStart).equals(heardAt));
        // The count is still 1 after five more seconds past the mark, so the report is sent once
        // and not on every tick.
        assertEquals(1, TestBackend.server().records("listened").size());

        // The end: home is marked for update, the completion is posted and the session's question shows.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Another 60 s brings the total to 325 s, past the 300 s length, so playback has ended and
        // the feedback panel appears.
        runUntil(() -> audio.findViewById(R.id.containerPostAudioFeedback).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.layoutFeedback).getVisibility());
        assertTrue(AppPreferences.getBoolean(context, "KEY_UPDATE_HOME"));
        runUntil(() -> completions().size() == 1);
        // Joining objectId and logType lets one assertion check both fields; 101 is the id of
        // course 1's first audio.
        assertEquals("101 completed", completions().get(0).optString("objectId") + " " + completions().get(0).optString("logType"));

        View up = audio.findViewById(R.id.btnFeedbackUp);
        // isShown is true only if the button and every ancestor are visible, so this proves the
        // question can really be tapped.
        assertTrue(up.isShown());
        up.performClick();
        runUntil(() -> TestBackend.server().records("answers").size() == 1);
        JSONObject answer = TestBackend.server().records("answers").get(0);
        // The thumbs-up is sent as name "audio" with value 1.
        assertEquals("audio 1", answer.optString("name") + " " + answer.optString("value"));
    }

    @Test
    public void aDragSeeksAndAStopBeforeEightyFivePercentRecordsNothing() throws Exception {
        AudioView audio = openFirstAudio();
        ServiceController<APEAudioPlayerService> service = play(audio);
        runUntil(() -> label(audio, R.id.lblTimerEnd).startsWith("-"));

        // The user drags the bullet to the middle of the track; the host carries the drag there.
        View track = (View) audio.findViewById(R.id.progression).getParent();
        int[] at = new int[2];
        track.getLocationInWindow(at);
        // For example, a track at window x 40 and 400 px wide gives x = 40 + 200 = 240.
        float x = at[0] + track.getWidth() / 2f, y = at[1] + track.getHeight() / 2f;
        View window = audio.getWindow().getDecorView();
        // The ACTION_DOWN on the bullet lets the app begin its drag; the drag events go to the
        // decor view because that is where the system delivers them for the window.
        audio.findViewById(R.id.progressBullet).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP}) {
            window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).build());
        }
        // As the system sends it, the end of the drag carries no position.
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setResult(true).build());
        // The app asks for a seek by starting the service with a seekTo intent that carries the
        // track length, 300.
        Intent seek = shadowOf(context).getNextStartedService();
        assertEquals("com.cyrodor.enginemusicbackground.action.seekTo", seek.getAction());
        assertEquals(300f, seek.getFloatExtra("duration", 0), 0);
        // startId 2 follows the first start (startId 1) made in play().
        service.withIntent(seek).startCommand(0, 2);
        // The middle of a 300 s track is 150 s; the label must pass 150 and stay below 200, which
        // leaves room for the exact drop point and the time that runs before the check.
        runUntil(() -> seconds(label(audio, R.id.lblTimerStart)) > 150);
        assertTrue(seconds(label(audio, R.id.lblTimerStart)) < 200);

        // The notification's stop, before 85 %: the panel stays hidden and nothing is recorded.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        // actions[1] is the notification's stop action; sending its PendingIntent makes the app
        // start the service again, and that intent is delivered here as startId 3.
        notification.actions[1].actionIntent.send();
        service.withIntent(shadowOf(context).getNextStartedService()).startCommand(0, 3);
        // The play icon coming back is taken as the sign that playback has stopped.
        runUntil(() -> shadowOf(audio.findViewById(R.id.btnPlay).getBackground()).getCreatedFromResId() == R.drawable.ico_play_player_super_big);
        // One more second gives any delayed end-of-playback work time to run, so the checks below
        // would catch it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, audio.findViewById(R.id.layoutFeedback).getVisibility());
        assertFalse(AppPreferences.getBoolean(context, "KEY_UPDATE_HOME"));
        // A sum of zero proves that there are no listened records and no completions.
        assertEquals(0, TestBackend.server().records("listened").size() + completions().size());
    }

    /** Course 1's screen as the lists open it, then its first audio row. */
    private AudioView openFirstAudio() throws Exception {
        // The token lets the test fetch course 1's JSON directly, just as the lists would have it
        // when they open the screen.
        String token = AppComponent.getSessionManager().getAccessToken(context);
        Intent intent = new Intent(context, CoursePackView.class)
                .putExtra("course", CourseUtils.parseCourse(Screens.get("courses/1", token)))
                .putExtra("courseFromPack", false).putExtra("courseFromShop", false);
        CoursePackView course = Robolectric.buildActivity(CoursePackView.class, intent).setup().get();
        ViewGroup parts = course.findViewById(R.id.containerParts);
        // The course is bound once both of its parts are in the container.
        runUntil(() -> parts.getChildCount() == 2);
        // nextScreen pops the onboarding intent fired on the first bind, so the next call returns
        // the audio row's intent.
        nextScreen(course); // the course's onboarding
        ((ViewGroup) parts.getChildAt(0).findViewById(R.id.viewCoursePartAudios)).getChildAt(0).performClick();
        return (AudioView) Screens.open(nextScreen(course));
    }

    /**
     * Presses play and does the host's part: the system starts the service with the app's intent,
     * and the media player learns the length of the file it is given from the file's WAV header.
     */
    private ServiceController<APEAudioPlayerService> play(AudioView audio) throws Exception {
        audio.findViewById(R.id.btnPlay).performClick();
        Intent start = shadowOf(context).getNextStartedService();
        String url = start.getStringExtra("url");
        try (InputStream in = new URL(url).openStream()) {
            // A standard 44-byte WAV header stores the byte rate at offset 28 and the data size at
            // offset 40, both little-endian. Their ratio is the length in seconds: for example,
            // 26,460,000 bytes at 88,200 bytes/s gives 300 s, or 300000 ms. Multiplying by 1000L
            // before dividing keeps millisecond precision and avoids int overflow.
            ByteBuffer header = ByteBuffer.wrap(in.readNBytes(44)).order(ByteOrder.LITTLE_ENDIAN);
            int millis = (int) (header.getInt(40) * 1000L / header.getInt(28));
            // Registering the length under the URL's data source lets the shadow player report it
            // when the service sets that URL.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(millis, 0));
        }
        // The service is built from the intent the app itself issued, so it gets the same url and
        // extras.
        return Robolectric.buildService(APEAudioPlayerService.class, start).create().startCommand(0, 1);
    }

    /** What the player posted to activities (the row's tap also logs an app event there). */
    private static List<JSONObject> completions() {
        // Only records whose objectName is "audio" are kept, so the app event logged by the row
        // tap is left out.
        return TestBackend.server().records("activities").stream().filter(r -> r.optString("objectName").equals("audio")).collect(Collectors.toList());
    }

    private static String label(AudioView audio, int id) {
        return ((TextView) audio.findViewById(id)).getText().toString();
    }

    /**
     * Turns "-4:35" into 4 * 60 + 35 = 275; it expects the minutes:seconds form, with or without a
     * leading "-".
     */
    private static int seconds(String time) {
        String[] parts = time.replace("-", "").split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
