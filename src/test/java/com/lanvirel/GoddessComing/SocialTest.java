/*
 * Tests the Facebook features and event reporting that the engine reaches through AndroidUtils and
 * SDKUtils. Before each test a GameServer starts, Engine.received and EventApi's events and push
 * ids are emptied, and a game activity is built. openSession opens a Facebook session and waits
 * until it is opened. After that, an engine call such as refreshFriend or inviteFriend runs, and
 * received pulls the engine's answer out of Engine.received. Event and push id tests instead read
 * what EventApi recorded on the server side.
 */
package com.lanvirel.GoddessComing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Session;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.Engine;
import standin.EventApi;
import standin.GameServer;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
	private GameServer server;
	private Cocos2dxActivity activity;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
		Engine.received.clear();
		EventApi.events.clear();
		EventApi.pushIds.clear();
		activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void openSession() throws Exception {
		Session.openActiveSession(activity, true, null);
		// The session opens on a later pass of the main thread, so the test waits for it.
		assertTrue(Host.runUntil(() -> Session.getActiveSession().isOpened()));
	}

	private String received(String prefix) {
		for (String call : Engine.received) {
			if (call.startsWith(prefix)) {
				// Returns the text between the prefix and the last character, e.g.
				// "csetFbID(100001, Nok Sombat)" with prefix "csetFbID(" gives "100001, Nok
				// Sombat"; the first matching call wins, and no match gives null.
				return call.substring(prefix.length(), call.length() - 1);
			}
		}
		return null;
	}

	private JSONArray friendList(String job, String call) throws Exception {
		// The session is opened first so the friend job has graph data to read.
		openSession();
		Engine.call(AndroidUtils.class, job);
		assertTrue(Host.runUntil(() -> received(call + "(") != null));
		return new JSONArray(received(call + "("));
	}

	@Test
	public void refreshFriendGivesTheEngineTheFriends() throws Exception {
		JSONArray friends = friendList("refreshFriend", "crefreshFriend");
		// Two friends, with names in the order the graph data lists them.
		assertEquals(2, friends.length());
		assertEquals("Dao Wong", friends.getJSONObject(0).getString("name"));
	}

	@Test
	public void inviteFriendListGivesTheEngineTheInvitableFriends() throws Exception {
		JSONArray friends = friendList("getInviteFriendList", "cgetInviteFriendList");
		assertEquals("AaInvite100004", friends.getJSONObject(0).getString("id"));
	}

	@Test
	public void invitingAnInvitableFriendTellsTheEngine() throws Exception {
		openSession();
		Engine.call(AndroidUtils.class, "inviteFriend", "AaInvite100005", "Come and play");
		// The wait is on cupdataGameInfoValue; once it has arrived, the toast and
		// csetStringToGameInfo are checked as already present.
		assertTrue(Host.runUntil(() -> received("cupdataGameInfoValue(") != null));
		assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
		assertEquals("inviteComplete, AaInvite100005", received("csetStringToGameInfo("));
		assertEquals("inviteComplete", received("cupdataGameInfoValue("));
	}

	@Test
	public void invitingSomeoneNotInvitableIsCancelled() throws Exception {
		openSession();
		// An id not in the invitable list ends in a cancel toast, and no engine call anywhere
		// carries inviteComplete.
		Engine.call(AndroidUtils.class, "inviteFriend", "100002", "Come and play");
		assertTrue(Host.runUntil(() -> "Request cancelled".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(Engine.received.toString().contains("inviteComplete"));
	}

	@Test
	public void facebookLoginGivesTheEngineTheProfile() throws Exception {
		openSession();
		String fbToken = Session.getActiveSession().getAccessToken();
		Engine.call(SDKUtils.class, "sdkLogin");
		ShadowActivity shadow = shadowOf(activity);
		Intent login = shadow.getNextStartedActivityForResult().intent;
		// The login screen answers with uid, token and fbtoken extras; the engine then gets the
		// profile, the Facebook token and the login pair as separate calls.
		shadow.receiveResult(login, Activity.RESULT_OK,
				new Intent().putExtra("uid", "5001").putExtra("token", "tok5001").putExtra("fbtoken", fbToken));
		assertTrue(Host.runUntil(() -> received("csetFbID(") != null));
		assertEquals("100001, Nok Sombat", received("csetFbID("));
		assertEquals(fbToken, received("csdkSetFbToken("));
		assertEquals("5001, tok5001", received("csdkLogin("));
		// Logging in also requests user_friends on the open session.
		assertTrue(Session.getActiveSession().getPermissions().contains("user_friends"));
	}

	@Test
	public void everyEventReachesTheServerWithItsKeys() throws Exception {
		// Each row gives an event type, then its parameter keys in order; p_eventRecord always
		// sends p1 to p4, so key i should carry "p" + i and extra values are dropped, e.g.
		// EventMission gives Type=p1, Status=p2, MID=p3.
		String[][] events = { { "EventGameStart", "ServerID" }, { "EventRoleCreate", "Type" },
				{ "EventMission", "Type", "Status", "MID" }, { "EventGetLevel", "Type", "Amount" },
				{ "EventGetStoreCoin", "Type", "Amount" }, { "EventGetGameCoin", "Type", "Amount" },
				{ "EventItemPurchase", "Type", "Amount", "ItemID" }, { "EventItemUse", "ItemID", "Amount" },
				{ "EventGameQuit" }, { "EventGameResume" } };
		for (String[] event : events) {
			Engine.call(AndroidUtils.class, "p_eventRecord", event[0], "p1", "p2", "p3", "p4");
		}
		assertTrue(Host.runUntil(() -> EventApi.events.size() == events.length));
		for (String[] event : events) {
			Map<String, String> sent = new HashMap<String, String>();
			sent.put("EventType", event[0]);
			for (int i = 1; i < event.length; i++) {
				sent.put(event[i], "p" + i);
			}
			// Events are compared as whole maps, so their order on the server does not matter but
			// each key set must match exactly.
			assertTrue(event[0] + " in " + EventApi.events, EventApi.events.contains(sent));
		}
	}

	@Test
	public void pushIdReachesTheServerAtStart() throws Exception {
		assertTrue(Host.runUntil(() -> !EventApi.pushIds.isEmpty()));
		// The id starts with the package name and the sender id, each followed by a colon.
		assertTrue(EventApi.pushIds.get(0).startsWith("com.aldatia.godth1:YOUR_GCM_SENDER_ID:"));
	}
}
