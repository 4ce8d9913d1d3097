/*
 * Runs playlist flows as the demo user against the test backend. setUp clears billing test
 * purchases and resets proVersion, so premium status comes only from the server. The premium test
 * makes the account premium and waits for home to set proVersion. It then creates a playlist and
 * adds two audios of course 1 through the list screen's picking mode. It checks the detail screen,
 * removes one audio after the access tokens expire, and deletes the playlist, confirming each
 * server change with a GET on playlists/{userId}. The non-premium test checks that the footer
 * leads to the subscription screen and that an empty name shows an alert without any playlists
 * request.
 */
package app.playlist;

import static app.Screens.nextScreen;
import static app.Screens.row;
import static app.Screens.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.Screens;
import app.audio.CourseAudio;
import backend.BackendServer;
import backend.TestBackend;
import com.android.billingclient.api.BillingClient;
import com.sylafen.mypo.R;
import com.sylafen.mypo.application.BaseApplication;
import com.sylafen.mypo.view.home.HomeView;
import com.sylafen.mypo.view.playlist.CreatePlaylistView;
import com.sylafen.mypo.view.playlist.PlayListsView;
import com.sylafen.mypo.view.playlist.PlaylistDetailView;
import com.sylafen.mypo.view.shop.SubscriptionView;
import util.JsonUtils;

/** Job 12, playlists: from Home's footer, through the list, create, add, detail, remove and delete screens. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    @Before
    public void setUp() {
        TestBackend.ensureStarted();
        TestBackend.reset();
        BillingClient.clearTestPurchases();
        // proVersion is a static field, so it is set back to false before each test instead of
        // keeping the last test's value.
        BaseApplication.proVersion = false;
    }

    @Test
    public void premiumUserCreatesFillsShowsRemovesFromAndDeletesAPlaylist() throws Exception {
        BackendServer server = TestBackend.server();
        // The account is made premium before home is built. The test then waits for proVersion,
        // because without it the footer opens the subscription screen, as the second test shows.
        server.makePremium("demo@example.com");
        Screens.signInDemo();
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        runUntil(() -> BaseApplication.proVersion);

        home.findViewById(R.id.imgFooterPlaylist).performClick();
        PlayListsView list = (PlayListsView) Screens.open(nextScreen(home));
        list.findViewById(R.id.btnButton).performClick();
        CreatePlaylistView create = (CreatePlaylistView) Screens.open(nextScreen(list));
        ((EditText) create.findViewById(R.id.txtPlaylistName)).setText("Evening");
        create.findViewById(R.id.btnCreate).performClick();
        // Waiting for the create screen to finish keeps the adding below from starting before the
        // playlist exists.
        runUntil(create::isFinishing);

        // Two audios of course 1, added as the app adds one: the list screen opened with it, then a tap on the playlist.
        List<CourseAudio> audios = audiosOfCourse1();
        for (CourseAudio audio : audios.subList(0, 2)) {
            // openPlaylist starts the list screen with the audio to add, and a tap on a playlist
            // row adds it and closes the screen.
            home.openPlaylist(audio);
            PlayListsView adding = (PlayListsView) Screens.open(nextScreen(home));
            // The new playlist is at row 1, which the plain list check further down also relies
            // on.
            row(adding, 1).performClick();
            runUntil(adding::isFinishing);
            // Each addition is confirmed by the addedAudioOk toast before the next audio is added.
            assertEquals(adding.getString(R.string.addedAudioOk), ShadowToast.getTextOfLatestToast());
        }

        list = (PlayListsView) Screens.open(new Intent(home, PlayListsView.class));
        assertEquals("Evening", ((TextView) row(list, 1).findViewById(R.id.lblSession)).getText().toString());
        row(list, 1).performClick();
        PlaylistDetailView detail = (PlaylistDetailView) Screens.open(nextScreen(list));
        // Row 0 of the detail is its header with the playlist name, and the audios follow from row
        // 1 in the order they were added.
        assertEquals("Evening", ((TextView) row(detail, 0).findViewById(R.id.lblListTopText)).getText().toString());
        assertEquals(audios.get(0).title, ((TextView) row(detail, 1).findViewById(R.id.lblSession)).getText().toString());
        assertEquals(audios.get(1).title, ((TextView) row(detail, 2).findViewById(R.id.lblSession)).getText().toString());

        // Edit mode shows each row's delete button; the first audio goes, once the expired token is renewed.
        detail.findViewById(R.id.btnHeaderEndSecondary).performClick();
        runUntil(() -> row(detail, 1).findViewById(R.id.btnDelete).getVisibility() == View.VISIBLE);
        // After the tokens expire, the delete first gets an expired-token response, so the toast
        // and server checks below pass only once the app renews the token and retries.
        TestBackend.server().expireAccessTokens();
        row(detail, 1).findViewById(R.id.btnDelete).performClick();
        runUntil(() -> detail.getString(R.string.addedDeletedOk).equals(ShadowToast.getTextOfLatestToast()));
        // The user has one playlist, so items[0] holds its audios.
        JSONArray left = JsonUtils.getArray(JsonUtils.getArray(JsonUtils.parse(playlists()), "items").getJSONObject(0), "audios");
        assertEquals(1, left.length());
        assertEquals((int) audios.get(1).id, left.getJSONObject(0).getInt("id"));
        // The detail rebinds after the delete, so the test polls until the second audio has moved
        // up to row 1.
        runUntil(() -> audios.get(1).title.equals(((TextView) row(detail, 1).findViewById(R.id.lblSession)).getText().toString()));

        // On the detail screen, btnButton deletes the whole playlist, and the screen finishes once
        // that is done.
        detail.findViewById(R.id.btnButton).performClick();
        runUntil(detail::isFinishing);
        assertEquals(0, JsonUtils.getArray(JsonUtils.parse(playlists()), "items").length());
    }

    @Test
    public void nonPremiumUserGetsSubscriptionAndAnEmptyNameOnlyShowsTheDialog() throws Exception {
        Screens.signInDemo();
        HomeView home = Robolectric.buildActivity(HomeView.class).setup().get();
        home.findViewById(R.id.imgFooterPlaylist).performClick();
        assertEquals(SubscriptionView.class.getName(), nextScreen(home).getComponent().getClassName());

        CreatePlaylistView create = Robolectric.buildActivity(CreatePlaylistView.class).setup().get();
        // Nothing was typed into the name field.
        create.findViewById(R.id.btnCreate).performClick();
        View alert = create.findViewById(R.id.layoutAlertDialog);
        runUntil(() -> alert.getVisibility() == View.VISIBLE);
        assertEquals(create.getString(R.string.addNameToTheNewPlaylist), ((TextView) create.findViewById(R.id.lblAlertMessage)).getText().toString());
        assertFalse(create.isFinishing());
        // The server's request log proves the empty name never reached the playlists endpoint.
        assertTrue(TestBackend.server().requests().stream().noneMatch(seen -> seen.path().equals("playlists")));
    }

    /**
     * Collects the audios of every part of course 1, in part order, then in order within each
     * part. The test uses the first two.
     */
    private static List<CourseAudio> audiosOfCourse1() throws Exception {
        JSONObject course = JsonUtils.getObject(JsonUtils.parse(Screens.get("courses/1", token())), "item");
        List<CourseAudio> audios = new ArrayList<>();
        JSONArray parts = course.getJSONArray("parts");
        for (int i = 0; i < parts.length(); i++) {
            JSONArray partAudios = parts.getJSONObject(i).getJSONArray("audios");
            for (int j = 0; j < partAudios.length(); j++) {
                audios.add(new CourseAudio(partAudios.getJSONObject(j)));
            }
        }
        return audios;
    }

    private static String playlists() throws Exception {
        // token() is read at each call, so after the renewal above it returns the new token.
        return Screens.get("playlists/" + TestBackend.server().userId("demo@example.com"), token());
    }

    private static String token() {
        return app.session.AuthTokens.getAccessToken(org.robolectric.RuntimeEnvironment.getApplication());
    }
}
