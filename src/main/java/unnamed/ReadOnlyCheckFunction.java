/*
 * One class that serves two roles through separate shared instances. As a Function it reports
 * whether a SupportSQLiteDatabase is read-only; as a TextInputLayout length counter it counts the
 * characters of an Editable. logDebug is a static helper that logs message followed by value under
 * tag.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.material.textfield.TextInputLayout;

public final class ReadOnlyCheckFunction implements Function, TextInputLayout.LengthCounter {
	public static final ReadOnlyCheckFunction functionInstance = new ReadOnlyCheckFunction();
	public static final ReadOnlyCheckFunction counterInstance = new ReadOnlyCheckFunction();
	public static void logDebug(String message, int value, String tag) {
		Log.d(tag, message + value);
	}
	@Override
	public Object apply(Object database) {
		// The argument must be a SupportSQLiteDatabase, and the boolean result is boxed.
		return ((SupportSQLiteDatabase)database).isReadOnly();
	}
	@Override
	public int countLength(Editable text) {
		// A null text counts as length 0.
		return text != null ? text.length() : 0;
	}
}
