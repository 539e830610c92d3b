/*
 * A Runnable that defers one of two static calls, chosen by kind. Kind 0 passes first and second
 * to ResourcesCompat.FontCallback.b as a callback and a Typeface; any other kind passes them to
 * FragmentStrictMode.b as a String and a Violation.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

public final class CompatRunnable implements Runnable {
	public final int kind;
	public final Object first;
	public final Object second;
	public CompatRunnable(Object first, Object second, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}
	@Override
	public final void run() {
		// first and second are cast only here, so a kind that does not match their types fails
		// with ClassCastException when run executes.
		switch (kind) {
		case 0: {
			ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) first, (Typeface) second);
			return;
		}

		default: {
			FragmentStrictMode.b((String) first, (Violation) second);
			return;
		}
		}
	}
}
