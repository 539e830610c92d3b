/*
 * Compares the running Android API level against 29 and 30.
 */
package unnamed;

import android.os.Build;

public final class VersionUtils {
	public static boolean isAtLeastQ() {
		return Build.VERSION.SDK_INT >= 29;
	}

	public static boolean isAtLeastR() {
		return Build.VERSION.SDK_INT >= 30;
	}
}
