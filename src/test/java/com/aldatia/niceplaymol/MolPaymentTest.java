/*
 * Runs the MOL payment flow under Robolectric against a GameServer started before and stopped
 * after each test, with Engine.received emptied first. A payment starts either from the game's
 * sdkPayup call or from StartBundle's button, and both open AldaTiaMolActivity for a result.
 * payInMolScreen then taps the first channel, follows the first link of the web page that opens,
 * and hands each screen's result back up by hand. molScreenFromGame must run before anything uses
 * the game field.
 */
package com.aldatia.niceplaymol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.aldatia.godth1.R;
import com.lanvirel.GoddessComing.Cocos2dxActivity;
import com.lanvirel.GoddessComing.SDKUtils;

import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.Engine;
import standin.GameServer;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class MolPaymentTest {
	private GameServer server;
	private Cocos2dxActivity game;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
		// Engine.received is static and outlives a test, so without this the exact-list check in
		// payWithMolFromTheGame would also see calls from earlier tests.
		Engine.received.clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void payWithMolFromTheGame() throws Exception {
		// A non-empty uid counts as logged in here; compare the empty uid in
		// serverErrorsAreShownAsToasts.
		Intent mol = molScreenFromGame("3395524");
		shadowOf(game).receiveResult(mol, Activity.RESULT_OK, payInMolScreen(mol));
		// The exact list means the payment sends the engine this one call and nothing else.
		assertEquals("[csdkPayup()]", Engine.received.toString());
	}

	@Test
	public void payWithMolFromStartBundle() throws Exception {
		StartBundle start = Robolectric.buildActivity(StartBundle.class).setup().get();
		start.findViewById(R.id.large).performClick();
		Intent mol = shadowOf(start).getNextStartedActivityForResult().intent;
		shadowOf(start).receiveResult(mol, Activity.RESULT_OK, payInMolScreen(mol));
		// StartBundle reports its outcome only as a log line under the tag "tag", so the test
		// looks for the exact message there.
		assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.equals("msg: success Close WebView")));
	}

	@Test
	public void serverErrorsAreShownAsToasts() throws Exception {
		// Not logged in: the server refuses a payment URL without a game account.
		Intent mol = molScreenFromGame("");
		tapFirstChannel(Robolectric.buildActivity(AldaTiaMolActivity.class, mol).setup().get());
		assertTrue(Host.runUntil(() -> "4,no game account given".equals(ShadowToast.getTextOfLatestToast())));

		// No channel is tapped after this, yet the -99 toast appears, so the screen contacts the
		// server while it starts.
		server.stop();
		Robolectric.buildActivity(AldaTiaMolActivity.class, mol).setup();
		assertTrue(Host.runUntil(() -> "-99,there is no network connection".equals(ShadowToast.getTextOfLatestToast())));
	}

	private Intent molScreenFromGame(String uid) throws Exception {
		game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		SDKUtils.userID = uid;
		Engine.call(SDKUtils.class, "sdkPayup", 1, "mol", "info", "100", 0, 0, "role", 1);
		// Running the main looper's queued work records the activity start before it is read back.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(game).getNextStartedActivityForResult().intent;
	}

	private static void tapFirstChannel(AldaTiaMolActivity mol) throws Exception {
		// The channel list is found by the fixed view id 7 and fills in later, hence the wait.
		ListView channels = (ListView) mol.findViewById(7);
		assertTrue(Host.runUntil(() -> channels.getChildCount() > 0));
		// getLatestDialog must not be null here, so the screen has to have shown a dialog, and
		// that dialog must be closed once channels are listed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((ViewGroup) channels.getChildAt(0)).getChildAt(0).performClick();
	}

	/** Opens the MOL screen, pays in its web page, and returns the screen's result. */
	private static Intent payInMolScreen(Intent intent) throws Exception {
		AldaTiaMolActivity mol = Robolectric.buildActivity(AldaTiaMolActivity.class, intent).setup().get();
		tapFirstChannel(mol);
		assertTrue(Host.runUntil(() -> shadowOf(mol).peekNextStartedActivityForResult() != null));
		Intent page = shadowOf(mol).getNextStartedActivityForResult().intent;

		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
		ViewGroup content = (ViewGroup) web.findViewById(android.R.id.content);
		// The WebView is the first child of the first view in the content frame.
		WebView view = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// The \A delimiter makes next() return the whole fetched page as one token.
		String html = new Scanner(new URL(shadowOf(view).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
		Matcher link = Pattern.compile("href=\"([^\"]*)\"").matcher(html);
		assertTrue(link.find());
		// The page's link, followed as the WebView would.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1).replace("&amp;", "&"));
		assertTrue(web.isFinishing());

		// Separately built activities are not linked, so the web screen's result code and data are
		// delivered to the MOL screen as the answer to the page intent.
		shadowOf(mol).receiveResult(page, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(mol).getResultCode());
		return shadowOf(mol).getResultIntent();
	}
}
