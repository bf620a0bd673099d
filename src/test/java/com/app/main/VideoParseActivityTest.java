/*
 * Runs VideoParseActivity, and ShortVideoActivity in two tests, against a local HttpServer that
 * plays the parse api. Setup starts the server, registers a 1000 ms video for the URL it returns
 * for the link abc, and makes the server's address the one entry of the shared static
 * FirstActivity.movies_api. Teardown stops the server and clears that list, so later tests do not
 * see it. The tests cover a search that shows the result layout, an empty field's error, back
 * inside and outside full screen, and a short-video tap with an empty shortvideo_api.
 */
package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.app.wlrjk.databinding.ActivityVideoParsseBinding;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoParseActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the api address is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/parse", exchange -> {
            byte[] body = ("{\"url\":\"http://127.0.0.1/v/" + exchange.getRequestURI().getQuery().substring(4) + ".mp4\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // This URL must equal exactly what the handler builds for abc, or the shadow player has no
        // media info for it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse("http://127.0.0.1/v/abc.mp4"), null), new ShadowMediaPlayer.MediaInfo(1000, 0));
        HashMap<String, Object> api = new HashMap<>();
        // The prefix ends in ?url=, so a link added to its end arrives at the handler as the query
        // url=abc.
        api.put("", "http://127.0.0.1:" + server.getAddress().getPort() + "/parse?url=");
        // movies_api is static and shared, so it is emptied before the single entry is added.
        FirstActivity.movies_api.clear();
        FirstActivity.movies_api.add(api);
    }

    @After
    public void stopServer() {
        server.stop(0);
        FirstActivity.movies_api.clear();
    }

    /** A link typed and searched is parsed through the chosen api and the result is shown. */
    @Test
    public void searchParsesTheLinkAndShowsTheResult() throws Exception {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class, new Intent()).setup().get();
        ActivityVideoParsseBinding binding = activity.binding;
        binding.textInputEditText.setText("abc");
        binding.fab.performClick();
        // Polls for up to 100 rounds of 50 ms, about five seconds, letting the request thread
        // finish and the main looper run its result.
        for (int i = 0; i < 100 && binding.layout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, binding.layout.getVisibility());
    }

    /** An empty field shows the error instead of parsing. */
    @Test
    public void emptyLinkShowsTheError() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class, new Intent()).setup().get();
        // No text has been typed, so the click should enable the field's error.
        activity.binding.fab.performClick();
        assertEquals(true, activity.binding.textInputLayout1.isErrorEnabled());
    }

    /** Back outside full screen closes the screen (no full-screen check after it has finished). */
    @Test
    public void backClosesTheScreen() {
        VideoParseActivity activity = Robolectric.buildActivity(VideoParseActivity.class, new Intent()).setup().get();
        activity.onBackPressed();
        assertEquals(true, activity.isFinishing());
    }

    /** Back in full screen leaves full screen and keeps the screen open (video parse and short video). */
    @Test
    public void backInFullScreenLeavesFullScreen() {
        VideoParseActivity parse = Robolectric.buildActivity(VideoParseActivity.class, new Intent()).setup().get();
        // Full screen is entered directly on the video view, so back has a full-screen state to
        // leave.
        parse.binding.videoview.startFullScreen();
        parse.onBackPressed();
        assertEquals(false, parse.binding.videoview.isFullScreen());
        assertEquals(false, parse.isFinishing());

        ShortVideoActivity shortVideo = Robolectric.buildActivity(ShortVideoActivity.class, new Intent()).setup().get();
        shortVideo.binding.videoview.startFullScreen();
        shortVideo.onBackPressed();
        assertEquals(false, shortVideo.binding.videoview.isFullScreen());
        assertEquals(false, shortVideo.isFinishing());
    }

    /** Short video opened with no api in the config: tapping the action button with a link does not crash. */
    @Test
    public void shortVideoWithoutApiTapDoesNotCrash() {
        // Emptying the list sets up the case where the config supplies no short-video api.
        FirstActivity.shortvideo_api.clear();
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, new Intent()).setup().get();
        activity.binding.textInputEditText.setText("abc");
        View fab = activity.binding.fab;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 50 ms later, both at the button's centre, deliver the tap as touch
        // events.
        fab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fab.getWidth() / 2f, fab.getHeight() / 2f, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, fab.getWidth() / 2f, fab.getHeight() / 2f, 0));
        // The test asserts nothing; it fails only if the tap or the work idled here throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
