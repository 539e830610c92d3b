/*
 * Holds no state. needsFix ignores its argument, even null, and always answers false.
 */
package unnamed;

import android.content.Context;

/**
 * Hilt's switch that turns its fragment getContext() fix off. The app never turns it off, so a
 * detached fragment's getContext() returns null.
 */
public final class FragmentGetContextFix {
  private FragmentGetContextFix() {}

  public static boolean needsFix(Context context) {
    return false;
  }
}
