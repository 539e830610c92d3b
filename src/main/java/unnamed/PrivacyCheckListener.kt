/*
 * Attached to the register page's agreement checkbox; toggling the box triggers no action.
 */
package unnamed

import android.widget.CompoundButton
import com.solneto.exceleditor.databinding.FragmentRegisterBinding

/**
 * The register page's "I have read" checkbox listener. Like the login page's, it does nothing:
 * registering does not wait for the box.
 */
class PrivacyCheckListener(
    private val binding: FragmentRegisterBinding,
    private val page: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    }
}
