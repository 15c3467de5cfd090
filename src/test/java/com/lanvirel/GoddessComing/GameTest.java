/*
 * Checks the game activity and the AndroidUtils calls the engine makes into it, under Robolectric.
 * Before each test a GameServer starts and Engine.received is emptied, then SplashActivity is
 * built and the game is built from the intent the splash started, so every test begins from a game
 * the splash opened. Results are read from Robolectric shadows: started intents, window flags,
 * dialogs, alarms and the engine's received calls. The restart test swaps in ShadowExit so that
 * SDKUtils.destroySkd does not end the test's JVM.
 */
package com.lanvirel.GoddessComing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import standin.Engine;
import standin.GameServer;
import standin.Host;
import standin.ShadowSDKUtils;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private GameServer server;
	private Cocos2dxActivity game;

	@Before
	public void start() throws Exception {
		server = GameServer.start();
		Engine.received.clear();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The splash must both start the next screen and finish itself.
		assertTrue(splash.isFinishing());
		game = Robolectric.buildActivity(Cocos2dxActivity.class, next).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void splashOpensTheGameWhichSetsUpBillingAndKeepsTheScreenOn() throws Exception {
		// Billing setup finishes asynchronously, so the test waits for the static flag before
		// checking that SDKUtils holds this game instance.
		assertTrue(Host.runUntil(() -> SDKUtils.isSetupOk));
		assertEquals(game, SDKUtils.activity);
		assertNotNull(Cocos2dxActivity.getmHandler());
		// FLAG_KEEP_SCREEN_ON is one bit of the window flags, so it is tested with a mask.
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void engineOpensUrlsGoesHomeAndReadsTheDeviceId() throws Exception {
		Engine.call(AndroidUtils.class, "openURL", "http://127.0.0.1/news");
		// The view intent may be started on a later pass of queued work; if it never is, the next
		// line reads null and the test fails.
		Host.runUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
		Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/news", view.getDataString());

		Engine.call(AndroidUtils.class, "backHome");
		// backHome sends a home-category intent but leaves the game running.
		assertTrue(shadowOf(game).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
		assertFalse(game.isFinishing());

		// The id must be set on the shadowed TelephonyManager before getDeviceID reads it.
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		Engine.call(AndroidUtils.class, "getDeviceID");
		// The exact list also shows that openURL and backHome sent nothing back to the engine.
		assertEquals("[cgetDeviceID(356938035643809)]", Engine.received.toString());
	}

	@Test
	public void loadingSpinnerShowsOnTheGameAndHides() throws Exception {
		Engine.call(AndroidUtils.class, "showLoading", 80, 80);
		ViewGroup content = (ViewGroup) game.findViewById(android.R.id.content);
		ProgressBar bar = (ProgressBar) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(View.VISIBLE, bar.getVisibility());
		Engine.call(AndroidUtils.class, "hideLoading");
		// Hiding uses INVISIBLE rather than GONE, and the same bar becomes visible again, so both
		// calls act on one view.
		assertEquals(View.INVISIBLE, bar.getVisibility());
		Engine.call(AndroidUtils.class, "showLoading", 80, 80);
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	@Test
	public void backAsksBeforeLeavingAndCancelKeepsTheGame() throws Exception {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("ยืนยันออกจากเกม?", shadowOf(dialog).getMessage());
		// After the negative button, the game must still be running once the dialog has gone.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.runUntil(() -> !dialog.isShowing());
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}

	@Test
	@Config(shadows = GameTest.ShadowExit.class)
	public void restartSchedulesTheSplashScreenThenExits() throws Exception {
		Engine.call(AndroidUtils.class, "restartApp");
		assertTrue(ShadowExit.exited);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
		// getNextScheduledAlarm gives null when nothing was scheduled, which would fail the next
		// lines.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		assertEquals(SplashActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	/** The process's exit, which would end the test's JVM, only noted. */
	@Implements(SDKUtils.class)
	public static class ShadowExit extends ShadowSDKUtils {
		/**
		 * Static, so it keeps its value across tests; only this test reads it.
		 */
		static boolean exited;

		/**
		 * Extending ShadowSDKUtils keeps its other shadowed methods while this one replaces
		 * destroySkd.
		 */
		@Implementation
		protected static void destroySkd() {
			exited = true;
		}
	}
}
