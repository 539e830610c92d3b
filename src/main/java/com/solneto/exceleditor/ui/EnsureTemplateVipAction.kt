/*
 * Gates opening a template behind ensureVipFeature with key "opentemplate", handing it
 * OpenTemplateFileAction for the tapped position.
 */
package com.solneto.exceleditor.ui

import com.solneto.exceleditor.utils.ensureVipFeature

internal class EnsureTemplateVipAction(
    private val fragment: TemplatesFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().ensureVipFeature("opentemplate", OpenTemplateFileAction(fragment, position))
    }
}
