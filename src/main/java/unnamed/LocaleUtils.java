/*
 * Switches the app's resource locale from an integer code and compares character sequences by
 * content. setAppLocale maps the code to a Locale, saves its language and country in the t50 store
 * under KEY_LOCALE, and updates the Context's resources unless they already use that language and
 * country. contentEquals performs that comparison. A negative code skips both mapping and saving
 * and reapplies the current configuration locale.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

public final class LocaleUtils {
    /**
     * Compares content, not type, so a String and a StringBuilder with the same chars are equal.
     * The same reference, including two nulls, gives true, while a single null gives false.
     */
    public static boolean contentEquals(CharSequence charSequence, CharSequence other) {
        if (charSequence == other) {
            return true;
        }
        if (charSequence == null || other == null || charSequence.length() != other.length()) {
            return false;
        }
        // Two Strings use String.equals; mixed types fall through to a char-by-char loop, which is
        // safe only because the lengths already matched.
        if ((charSequence instanceof String) && (other instanceof String)) {
            return charSequence.equals(other);
        }
        int length = charSequence.length();
        for (int i = 0; i < length; i++) {
            if (charSequence.charAt(i) != other.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    public static void setAppLocale(Context context, int localeAsInt) {
        Locale newLocale;
        // The parameter still holds the context strongly, so get() returns it in both branches
        // below.
        Reference reference = new WeakReference(context);
        // A negative code reapplies the current locale without storing anything.
        if (localeAsInt < 0) {
            Context localContext = (Context) reference.get();
            Resources resources = localContext.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            configuration.setLocale(configuration.locale);
            localContext.createConfigurationContext(configuration);
            resources.updateConfiguration(configuration, displayMetrics);
            return;
        }
        Context localContext = (Context) reference.get();
        // Codes 1 to 8 map to fixed locales, for example 3 to Korean with country KR. Zero and any
        // code above 8 fall back to Locale.CHINESE.
        switch (localeAsInt) {
            case 1:
                newLocale = Locale.TRADITIONAL_CHINESE;
                break;
            case 2:
                newLocale = Locale.ENGLISH;
                break;
            case 3:
                newLocale = Locale.KOREA;
                break;
            case 4:
                newLocale = Locale.GERMANY;
                break;
            case 5:
                newLocale = Locale.FRANCE;
                break;
            case 6:
                newLocale = Locale.JAPAN;
                break;
            case 7:
                newLocale = new Locale("vi");
                break;
            case 8:
                newLocale = new Locale("es", "ES");
                break;
            default:
                newLocale = Locale.CHINESE;
                break;
        }
        String language = newLocale.getLanguage();
        String country = newLocale.getCountry();
        t50 store = t50.a();
        // Stored as language$country, for example ja$JP for code 6. Saving happens before the
        // match check, so the choice is kept even when the resources need no update.
        store.a.edit().putString("KEY_LOCALE", language + "$" + country).apply();
        Resources resources = localContext.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        // Both language and country must already match for the update to be skipped.
        if (contentEquals(locale.getLanguage(), newLocale.getLanguage()) && contentEquals(locale.getCountry(), newLocale.getCountry())) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        configuration.setLocale(newLocale);
        localContext.createConfigurationContext(configuration);
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
