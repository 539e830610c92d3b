/*
 * Permission checks, plus the handlers behind a permission explanation dialog. Grant builds a
 * PermissionRequest whose result goes to PermissionResultHandler, which runs the success callback,
 * the denied action or a toast. Cancel runs the denied action directly. PermissionChecks decides
 * whether anything still needs asking, and treats all-files access apart from the ordinary runtime
 * permissions.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

object PermissionChecks {
    /** Whether every one of the permissions is granted (all-files access as PermissionRequest reads it). */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<String>): Boolean {
        // On Android 11 and later, all-files access is a special access rather than a runtime
        // grant. It is therefore checked here and left out of the list below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Manifest.permission.MANAGE_EXTERNAL_STORAGE in permissions &&
            !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
        ) {
            return false
        }
        // An empty list has nothing to check, so all() gives true.
        return runtimePermissions(permissions).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** The permissions that are asked for at run time: all-files access is storage before Android 11. */
    fun runtimePermissions(permissions: List<String>): List<String> = permissions.flatMap {
        // [CAMERA, MANAGE_EXTERNAL_STORAGE] becomes [CAMERA] on Android 11 and later, and [CAMERA,
        // READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] on earlier versions.
        when {
            it != Manifest.permission.MANAGE_EXTERNAL_STORAGE -> listOf(it)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> emptyList()
            else -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}

/** Runs the callback once every permission is granted, else the denied action or a toast. */
class PermissionResultHandler(
    private val callback: () -> Unit,
    private val denied: (() -> Unit)?,
    private val fragment: Fragment,
) {
    fun onResult(allGranted: Boolean) {
        when {
            allGranted -> callback()
            denied != null -> denied.invoke()
            // When there is no denied action and the fragment is no longer added, nothing happens
            // at all.
            fragment.isAdded -> ToastUtils.showShort("未获得权限，无法继续")
        }
    }
}

/** "Cancel" on the permission explanation: the dialog closes and the denied action runs. */
class PermissionCancelAction(
    permissions: Array<String>,
    private val denied: (() -> Unit)?,
    fragment: Fragment,
) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        denied?.invoke()
        return false
    }
}

/** "Grant" on the permission explanation: the dialog closes and the permissions are asked for. */
class PermissionGrantAction(
    private val fragment: Fragment,
    private val permissions: Array<String>,
    private val callback: () -> Unit,
    private val denied: (() -> Unit)?,
) : OnDialogButtonClickListener<MessageDialog> {
    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        // The handler receives the same callback, denied action and fragment, so the outcome
        // follows the rules in onResult.
        PermissionRequest(fragment.activity)
            .permissions(permissions)
            .setOnResult(PermissionResultHandler(callback, denied, fragment))
        return false
    }
}
