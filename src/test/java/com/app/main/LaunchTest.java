package com.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.app.feed.fragment.ThreeFragment;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launcher: whatever the config request gives (its URL is an emptied hidden string), AppActivity
 * goes on to FirstActivity. The splash stops at Color.parseColor("") before its request: no test.
 * Main shell: MainActivity keeps all four pages alive, so the tools grid of page 2 is bound at
 * start and Color.parseColor throws on colours split by a hidden separator (ToolAdapter:32-34): no test.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherGoesOnToFirstActivity() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(false, AppActivity.isAppConfig);
	}

	/** A config reply that does not parse still leads on to FirstActivity, and nothing is thrown after. */
	@Test
	public void unreadableConfigReplyGoesOnToFirstActivity() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/config", exchange -> {
			byte[] body = "not a config".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
			awaitStart(activity);
			shadowOf(activity).getNextStartedActivity();
			activity.makeHttpRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
			awaitStart(activity);
			assertEquals(FirstActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		} finally {
			server.stop(0);
		}
	}

	private static void awaitStart(AppActivity activity) throws InterruptedException {
		for (int i = 0; i < 100 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The splash closed before its countdown reaches zero opens no main screen afterwards. */
	@Test
	public void splashClosedBeforeZeroOpensNoMainScreen() throws Exception {
		ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class);
		try {
			controller.setup();
		} catch (RuntimeException stoppedAtEmptiedColour) {
		}
		FirstActivity activity = controller.get();
		// the stopped create reported no ON_CREATE, which destroy needs
		((LifecycleRegistry) activity.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
		Field duration = FirstActivity.class.getDeclaredField("duration");
		duration.setAccessible(true);
		duration.setInt(activity, 1);
		Field task = FirstActivity.class.getDeclaredField("timerTask");
		task.setAccessible(true);
		FirstActivity.getTimer(activity).schedule((TimerTask) task.get(activity), 200, 200);
		controller.destroy();
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/** A config without the notice (here: an empty config) shows no notice sheet on the main shell. */
	@Test
	public void noNoticeSheetWithoutANotice() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
		FirstActivity.config.clear();
		Robolectric.buildActivity(MainActivity.class).create();
		shadowOf(Looper.getMainLooper()).idle();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertEquals(View.GONE, dialog.findViewById(R.id.image_card).getVisibility());
		}
	}

	/** Page 3 whose view is made again keeps one tab per page. */
	@Test
	public void threePageViewMadeAgainKeepsItsTabs() throws Exception {
		FirstActivity.inform.clear();
		AaaActivity host = Robolectric.buildActivity(AaaActivity.class).create().start().get();
		ThreeFragment page = new ThreeFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
		awaitTabs(page);
		host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
		host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
		awaitTabs(page);
		assertEquals(1, page.binding.tabs.getTabCount());
	}

	private static void awaitTabs(ThreeFragment page) throws InterruptedException {
		for (int i = 0; i < 100 && page.binding.tabs.getTabCount() == 0; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
