package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** The Android host under Robolectric: runs the main thread's queue while background work ends. */
public class Host {

	/** Runs the main looper until the condition holds; false after ten seconds without it. */
	public static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}
}
