package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Stand-in for Android's launcher under Robolectric: starts the stand-in game server, opens the
 * launcher activity named by -Dlaunch (the game's SplashActivity unless it names another, such as
 * com.aldatia.niceplaymol.StartBundle), then opens every screen that one starts, printing each
 * screen with its texts. The engine stand-in prints each call the engine receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		GameServer server = GameServer.start();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.aldatia.godth1", System.getProperty("launch", "com.lanvirel.GoddessComing.SplashActivity"));
		while (intent != null) {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			long settled = System.currentTimeMillis() + 1000;
			Host.runUntil(() -> System.currentTimeMillis() > settled);
			System.out.println("screen: " + screen.getName() + texts(activity.getWindow().getDecorView()));
			intent = shadowOf(activity).getNextStartedActivity();
			for (; intent != null && intent.getComponent() == null; intent = shadowOf(activity).getNextStartedActivity()) {
				System.out.println("intent: " + intent);
			}
		}
		server.stop();
	}

	private static String texts(View view) {
		String texts = "";
		if (view instanceof TextView && view.isShown()) {
			TextView text = (TextView) view;
			texts = " [" + (text.getText().length() > 0 ? text.getText() : text.getHint()) + "]";
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts += texts(((ViewGroup) view).getChildAt(i));
		}
		return texts;
	}
}
