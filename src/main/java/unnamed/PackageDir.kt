package unnamed

import android.content.Context
import java.io.File

/**
 * The app's own folder for the documents it saves: on external storage when there is one,
 * else in internal storage.
 */
fun Context.getPackageDir(): File = getExternalFilesDir(null) ?: filesDir
