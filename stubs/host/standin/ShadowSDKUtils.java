/*
 * Each native call is only recorded and printed through Engine.receive.
 */
package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.lanvirel.GoddessComing.SDKUtils;

/** Engine stand-in: receives the native calls of SDKUtils. */
@Implements(SDKUtils.class)
public class ShadowSDKUtils {
	@Implementation
	protected static void csdkLogin(String uid, String tocken) {
		Engine.receive("csdkLogin", uid, tocken);
	}

	@Implementation
	protected static void csdkGuestReg(String uid, String tocken) {
		Engine.receive("csdkGuestReg", uid, tocken);
	}

	@Implementation
	protected static void csdkLogout() {
		Engine.receive("csdkLogout");
	}

	@Implementation
	protected static void csdkPayup() {
		Engine.receive("csdkPayup");
	}

	@Implementation
	protected static void csdkSetFbToken(String tocken) {
		Engine.receive("csdkSetFbToken", tocken);
	}
}
