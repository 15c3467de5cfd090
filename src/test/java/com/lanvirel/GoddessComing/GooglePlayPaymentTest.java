/*
 * Drives the Google Play purchase path through sdkPayup with a logged-in uid and an empty trade
 * id. The game opens the store's purchase screen for a result. The test then answers it with a
 * signed paid order from IabHelper.paidResult, with a cancel, or with a paid order sent before the
 * trade id arrived. Only a paid order that follows a known trade id leads to csdkPayup() and a
 * consume; the other outcomes are only logged.
 */
package com.lanvirel.GoddessComing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.aldatia.googlebilling.util.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.Engine;
import standin.GameServer;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayPaymentTest {
	private GameServer server;
	private Cocos2dxActivity game;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
		Engine.received.clear();
		game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		SDKUtils.userID = "3395524";
		// An empty trade id marks that the server has not yet answered; tests wait for it to fill.
		SDKUtils.mTradeid = "";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void payWithGooglePlay() throws Exception {
		Intent store = buy();
		// Waiting for the trade id makes the receipt name a trade the server knows.
		assertTrue(Host.runUntil(() -> !SDKUtils.mTradeid.isEmpty()));
		shadowOf(game).receiveResult(store, Activity.RESULT_OK, IabHelper.paidResult(store));
		assertTrue(Host.runUntil(() -> Engine.received.contains("csdkPayup()")));
		assertTrue(logged("Consumption successful"));
	}

	@Test
	public void cancelledPurchaseIsOnlyLogged() throws Exception {
		Intent store = buy();
		assertTrue(Host.runUntil(() -> !SDKUtils.mTradeid.isEmpty()));
		// A cancel comes back with no data at all.
		shadowOf(game).receiveResult(store, Activity.RESULT_CANCELED, null);
		assertTrue(logged("Error purchasing"));
		assertFalse(Engine.received.contains("csdkPayup()"));
	}

	@Test
	public void refusedReceiptIsOnlyLogged() throws Exception {
		// Paid before the trade id came back: the receipt names no trade the server knows.
		Intent store = buy();
		shadowOf(game).receiveResult(store, Activity.RESULT_OK, IabHelper.paidResult(store));
		assertTrue(Host.runUntil(() -> logged("VerifyReceiptError")));
		assertFalse(Engine.received.contains("csdkPayup()"));
	}

	@Test
	public void noPurchaseBeforeSetupFinished() throws Exception {
		// With setup not finished, no purchase screen is started, so the next read gives null.
		SDKUtils.isSetupOk = false;
		Engine.call(SDKUtils.class, "sdkPayup", 1, "gem100", "info", "100", 0, 0, "role", 1);
		assertNull(shadowOf(game).getNextStartedActivityForResult());
	}

	/** The engine asks for an item; returns the store's purchase screen it opened. */
	private Intent buy() throws Exception {
		Engine.call(SDKUtils.class, "sdkPayup", 1, "gem100", "info", "100", 0, 0, "role", 1);
		// The screen is read at once with no waiting, so sdkPayup must start it during the call.
		return shadowOf(game).getNextStartedActivityForResult().intent;
	}

	private static boolean logged(String text) {
		// Matches a substring in any log entry of any tag.
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}
}
