/*
 * Each native call only reaches Engine.receive, which records and prints it; no engine runs behind
 * it.
 */
package standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.lanvirel.GoddessComing.AndroidUtils;

/** Engine stand-in: receives the native calls of AndroidUtils. */
@Implements(AndroidUtils.class)
public class ShadowAndroidUtils {
	@Implementation
	protected static void csetFbID(String fbId, String fbName) {
		Engine.receive("csetFbID", fbId, fbName);
	}

	@Implementation
	protected static void crefreshFriend(String dataStr) {
		Engine.receive("crefreshFriend", dataStr);
	}

	@Implementation
	protected static void cgetInviteFriendList(String dataStr) {
		Engine.receive("cgetInviteFriendList", dataStr);
	}

	@Implementation
	protected static void csetIntToGameInfo(String type, int value) {
		Engine.receive("csetIntToGameInfo", type, value);
	}

	@Implementation
	protected static void csetStringToGameInfo(String type, String value) {
		Engine.receive("csetStringToGameInfo", type, value);
	}

	@Implementation
	protected static void cupdataGameInfoValue(String type) {
		Engine.receive("cupdataGameInfoValue", type);
	}

	@Implementation
	protected static void cgetDeviceID(String deviceId) {
		Engine.receive("cgetDeviceID", deviceId);
	}
}
