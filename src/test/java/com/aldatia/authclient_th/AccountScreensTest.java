/*
 * Robolectric tests that drive the login, registration, quick-start, change-password and Facebook
 * screens against a GameServer started fresh for each test. They check toasts, results and saved
 * preferences. Each test fills EditTexts by view id through type, clicks a button, then waits with
 * Host.runUntil for the answer to appear as a toast or to finish the screen. A screen opened from
 * another is built from its starting intent by started, and its result is fed back to the opener
 * with receiveResult. Tests tagged land use the landscape layout, whose view ids partly differ.
 */
package com.aldatia.authclient_th;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.EditText;

import com.aldatia.niceplaygb.ServerUtilities;
import com.facebook.Session;
import com.aldatia.textimagedata.ThailandText;
import com.lanvirel.GoddessComing.Cocos2dxActivity;
import com.lanvirel.GoddessComing.SDKUtils;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.AccountApi;
import standin.Engine;
import standin.GameServer;
import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	/**
	 * Started in setUp and stopped in tearDown; a test that stops it to get no answer may start a
	 * new one.
	 */
	private GameServer server;

	@Before
	public void setUp() throws Exception {
		server = GameServer.start();
		// Engine.received collects the calls the game passes to the engine; it is cleared so each
		// test sees only its own calls.
		Engine.received.clear();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	@Config(qualifiers = "land")
	public void engineLogsInThroughTheAccountScreen() throws Exception {
		account("player01", "secret01");
		Cocos2dxActivity game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		// Calling sdkLogin as the engine would must open the login screen for result with request
		// code 100.
		Engine.call(SDKUtils.class, "sdkLogin");
		IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(100, started.requestCode);
		// Built from the very intent the game started, so its result can be handed back to the
		// game.
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class, started.intent).setup().get();
		assertEquals("player01", text(login, 10006));
		// Typing 21 characters leaves 16 in both the account and password fields, so both cap
		// input at 16.
		type(login, 10006, "abcdefghijklmnopqrstu");
		type(login, 10009, "abcdefghijklmnopqrstu");
		assertEquals(16, text(login, 10006).length());
		assertEquals(16, text(login, 10009).length());
		type(login, 10006, "player01");
		type(login, 10009, "secret01");
		login.findViewById(10016).performClick();
		Bundle result = finished(login);
		// Passing the result back makes the game hand the uid and token to the engine as a single
		// csdkLogin call.
		shadowOf(game).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
		assertEquals("[csdkLogin(" + result.getString("uid") + ", " + result.getString("token") + ")]", Engine.received.toString());
	}

	@Test
	public void loginShowsEachCodeAndSavesTheAccount() throws Exception {
		account("player02", "secret02");
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		// Each step fills the fields, clicks login and waits for its toast: a 4-character account
		// gives ActandPawLengthError, and a wrong password gives acorpwismistake.
		assertLogin(login, "play", "secret02", ThailandText.ActandPawLengthError);
		assertLogin(login, "player02", "wrong002", ThailandText.acorpwismistake);
		// hold sets a status code on the account; -10 leads to Accountsuspended and -11 to
		// Accountdisabled.
		AccountApi.hold("player02", -10);
		assertLogin(login, "player02", "secret02", ThailandText.Accountsuspended);
		AccountApi.hold("player02", -11);
		assertLogin(login, "player02", "secret02", ThailandText.Accountdisabled);
		// With the server down no answer comes back, which the screen shows as Applicationerror.
		server.stop();
		assertLogin(login, "player02", "secret02", ThailandText.Applicationerror);
		// A new server, so a new account is registered before the successful login.
		server = GameServer.start();
		account("player03", "secret03");
		assertLogin(login, "player03", "secret03", ThailandText.startgame);
		// Success finishes the screen with the account as userid and a 32-character token, and
		// saves the account, password and uid in the account preferences.
		Bundle result = finished(login);
		assertEquals("player03", result.getString("userid"));
		assertEquals(32, result.getString("token").length());
		assertEquals("player03", Saveaccountandpassword.GetaccountString(login));
		assertEquals("secret03", Saveaccountandpassword.GetpasswordString(login));
		assertEquals(result.getString("uid"), login.getSharedPreferences("account", 0).getString("uid", null));
	}

	@Test
	public void registerThenLogIn() throws Exception {
		registerThenLogIn(10007, 10010, 10016, 10004);
	}

	@Test
	@Config(qualifiers = "land")
	public void registerThenLogInLandscape() throws Exception {
		// Portrait and landscape layouts use different ids for the account, password, confirm and
		// ok views.
		registerThenLogIn(10023, 10025, 10027, 100020);
	}

	private void registerThenLogIn(int account, int password, int confirm, int ok) throws Exception {
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		// The register button opens Registration for result, which started checks has request code
		// 1.
		login.findViewById(10013).performClick();
		Registration registration = started(login, Registration.class);
		assertMasked(registration, password, confirm);
		type(registration, account, "newplayer1");
		type(registration, password, "pass0001");
		type(registration, confirm, "pass0002");
		registration.findViewById(ok).performClick();
		assertEquals("Password and confirm password are different", ShadowToast.getTextOfLatestToast());
		type(registration, confirm, "pass0001");
		registration.findViewById(ok).performClick();
		// ResultType 1 marks a finished registration or quick start, while a changed password
		// returns 2.
		assertEquals(1, finished(registration).getInt("ResultType"));
		assertLoggedIn(login, registration, "newplayer1", "pass0001");
	}

	@Test
	public void registerShowsEachCode() throws Exception {
		account("player04", "secret04");
		Registration registration = Robolectric.buildActivity(Registration.class).setup().get();
		// Cases in order: an illegal character in the account, a space in the password, a short
		// account, a short password, an account already taken, then no answer.
		assertRegister(registration, "player!4", "secret04", ThailandText.Accountillegal);
		assertRegister(registration, "player05", "secret 4", ThailandText.Passwordillegal);
		assertRegister(registration, "play", "secret04", ThailandText.acorpwismistake);
		assertRegister(registration, "player05", "sec", ThailandText.pw_lengthmistake);
		assertRegister(registration, "player04", "secret04", ThailandText.account_used);
		server.stop();
		assertRegister(registration, "player05", "secret05", ThailandText.Applicationerror);
	}

	private void assertRegister(Registration registration, String account, String password, String toast) throws Exception {
		type(registration, 10007, account);
		type(registration, 10010, password);
		// The password goes into the confirm field too, so the mismatch check never triggers and
		// only the rule under test can fail.
		type(registration, 10016, password);
		// Clears the last toast so an earlier toast with the same text can't satisfy the wait.
		ShadowToast.reset();
		registration.findViewById(10004).performClick();
		assertTrue(toast, Host.runUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void quickStartPortrait() throws Exception {
		quickStart();
	}

	@Test
	@Config(qualifiers = "land")
	public void quickStartLandscape() throws Exception {
		quickStart();
	}

	private void quickStart() throws Exception {
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		login.findViewById(10012).performClick();
		Fastregistration quick = started(login, Fastregistration.class);
		// The quick-account answer fills the password field with an 8-character generated
		// password, so waiting for it waits for the answer.
		assertTrue(Host.runUntil(() -> text(quick, 10010).length() == 8));
		String account = text(quick, 10007);
		// This button clears the generated password and enables the field so the player can choose
		// one.
		quick.findViewById(10011).performClick();
		assertEquals("", text(quick, 10010));
		assertTrue(quick.findViewById(10010).isEnabled());
		type(quick, 10010, "mine0001");
		quick.findViewById(10004).performClick();
		assertEquals(1, finished(quick).getInt("ResultType"));
		assertLoggedIn(login, quick, account, "mine0001");
	}

	@Test
	public void changePasswordPortrait() throws Exception {
		changePassword();
	}

	@Test
	@Config(qualifiers = "land")
	public void changePasswordLandscape() throws Exception {
		changePassword();
	}

	private void changePassword() throws Exception {
		account("player06", "secret06");
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		// On the login screen this id opens Changepassword, prefilled with the saved account and
		// password.
		login.findViewById(10010).performClick();
		Changepassword change = started(login, Changepassword.class);
		assertEquals("player06", text(change, 10007));
		assertEquals("secret06", text(change, 10010));
		assertMasked(change, 10013, 10016);
		type(change, 10013, "newpass6");
		type(change, 10016, "newpass6");
		change.findViewById(10004).performClick();
		// ResultType 2 marks a changed password, after which the login screen refills its fields
		// and saves the new password.
		assertEquals(2, finished(change).getInt("ResultType"));
		shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(change).getResultIntent());
		assertEquals("player06", text(login, 10006));
		assertEquals("newpass6", text(login, 10009));
		assertEquals("newpass6", Saveaccountandpassword.GetpasswordString(login));
	}

	@Test
	public void facebookLoginPortrait() throws Exception {
		facebookLogin();
	}

	@Test
	@Config(qualifiers = "land")
	public void facebookLoginLandscape() throws Exception {
		facebookLogin();
	}

	// First a new account (code 1) the server made for the business id, then the same account (code 2).
	private void facebookLogin() throws Exception {
		// The second child of the view with id 20 starts the Facebook login, which finishes the
		// screen with no tap on the login button.
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		((ViewGroup) login.findViewById(20)).getChildAt(1).performClick();
		Bundle first = finished(login);
		String account = text(login, 10006);
		// A new Facebook account is fb plus 8 lowercase letters or digits, saved like any other
		// pair.
		assertTrue(account, account.matches("fb[a-z0-9]{8}"));
		assertEquals(account, Saveaccountandpassword.GetaccountString(login));
		assertEquals(text(login, 10009), Saveaccountandpassword.GetpasswordString(login));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "image/AccountImage.png").length() > 0);
		assertEquals("100001", first.getString("fbuid"));
		assertEquals(Session.getActiveSession().getAccessToken(), first.getString("fbtoken"));
		// A new login screen with the same Facebook user gets the same uid and account but a new
		// token.
		login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		((ViewGroup) login.findViewById(20)).getChildAt(1).performClick();
		Bundle again = finished(login);
		assertEquals(first.getString("uid"), again.getString("uid"));
		assertEquals("100001", again.getString("fbuid"));
		assertFalse(first.getString("token").equals(again.getString("token")));
		assertEquals(account, text(login, 10006));
	}

	// Where the account image can't be written (a file stands where its folder goes), the login still ends.
	@Test
	public void facebookLoginWithoutStorage() throws Exception {
		File root = Environment.getExternalStorageDirectory();
		// The root must be a folder first, and createNewFile returns false if image already
		// exists, which fails the check.
		assertTrue((root.isDirectory() || root.mkdirs()) && new File(root, "image").createNewFile());
		AuthClientActivity login = Robolectric.buildActivity(AuthClientActivity.class).setup().get();
		((ViewGroup) login.findViewById(20)).getChildAt(1).performClick();
		assertEquals("100001", finished(login).getString("fbuid"));
	}

	@Test
	public void changePasswordChecksTheNewPassword() throws Exception {
		account("player07", "secret07");
		Changepassword change = Robolectric.buildActivity(Changepassword.class).setup().get();
		type(change, 10013, "newpass7");
		type(change, 10016, "other007");
		// No toast is checked for this mismatched pair; assertChange resets toasts before each
		// checked case.
		change.findViewById(10004).performClick();
		// A 3-character new password gives newPassWordLengthError, and the screen stays open.
		assertChange(change, "abc", ThailandText.newPassWordLengthError);
		assertFalse(change.isFinishing());
		// A wrong old password with a valid new pair gives acorpwismistake.
		type(change, 10010, "wrong007");
		assertChange(change, "newpass7", ThailandText.acorpwismistake);
	}

	private static void assertChange(Changepassword change, String password, String toast) throws Exception {
		type(change, 10013, password);
		type(change, 10016, password);
		ShadowToast.reset();
		change.findViewById(10004).performClick();
		assertTrue(toast, Host.runUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void termsAndReturnButtons() {
		termsAndReturnButtons(10003);
	}

	@Test
	@Config(qualifiers = "land")
	public void termsAndReturnButtonsLandscape() {
		termsAndReturnButtons(100019);
	}

	private static void termsAndReturnButtons(int registrationReturn) {
		Activity registration = Robolectric.buildActivity(Registration.class).setup().get();
		Activity quick = Robolectric.buildActivity(Fastregistration.class).setup().get();
		Activity change = Robolectric.buildActivity(Changepassword.class).setup().get();
		registration.findViewById(10099).performClick();
		// Each terms view opens an activity with its URL as data, and Fastregistration's URL
		// differs from Registration's.
		assertEquals("http://members.example/terms/clause2", shadowOf(registration).getNextStartedActivity().getDataString());
		quick.findViewById(10099).performClick();
		assertEquals("http://th.portal.example/clause2", shadowOf(quick).getNextStartedActivity().getDataString());
		// The return buttons finish each screen, and Registration's return id depends on
		// orientation.
		registration.findViewById(registrationReturn).performClick();
		quick.findViewById(10003).performClick();
		change.findViewById(10003).performClick();
		assertTrue(registration.isFinishing() && quick.isFinishing() && change.isFinishing());
	}

	private static <T extends Activity> T started(Activity from, Class<T> type) {
		IntentForResult started = shadowOf(from).peekNextStartedActivityForResult();
		assertEquals(1, started.requestCode);
		// Built from the started intent so the extras passed by the opener reach the new screen.
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	// The screen's result handed back to the login screen, which logs in with the pair.
	private static void assertLoggedIn(AuthClientActivity login, Activity screen, String account, String password) throws Exception {
		shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		// The password field shows the returned password before the automatic login finishes the
		// screen.
		assertEquals(password, text(login, 10009));
		Bundle result = finished(login);
		assertEquals(account, result.getString("userid"));
		assertEquals(account, Saveaccountandpassword.GetaccountString(login));
	}

	private void assertLogin(AuthClientActivity login, String account, String password, String toast) throws Exception {
		type(login, 10006, account);
		type(login, 10009, password);
		ShadowToast.reset();
		login.findViewById(16).performClick();
		assertTrue(toast, Host.runUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast())));
	}

	private static void assertMasked(Activity activity, int... ids) {
		for (int id : ids) {
			EditText field = (EditText) activity.findViewById(id);
			// Both the input type and the transformation method must hide the text.
			assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, field.getInputType());
			assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
		}
	}

	private static void account(String account, String password) {
		Bundle bundle = new Bundle();
		bundle.putString("account", account);
		bundle.putString("password", password);
		// Registers the pair on the account server, ignoring the answer, then saves it as the last
		// used pair so the login screen prefills it.
		ServerUtilities.getTradeInfoWithGet(null, bundle, "https://auth-api.example/Auth/Register");
		Saveaccountandpassword.saveaccountpassword(account, password, RuntimeEnvironment.getApplication());
	}

	private static Bundle finished(Activity activity) throws Exception {
		// Fails if the screen never finishes within Host.runUntil's wait.
		assertTrue(Host.runUntil(activity::isFinishing));
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The extras carry fields such as uid, token, userid or ResultType, depending on the
		// screen.
		return shadowOf(activity).getResultIntent().getExtras();
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}
}
