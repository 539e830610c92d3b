/*
 * Shows template preview images in a two-column grid, and sends each tap through the VIP check
 * before the template is opened. onViewCreated loads the ad view, connects the injected
 * templateAdapter to the list, and then fills the list with the .png names under assets/templates.
 * Those names are shuffled with a seed taken from the package name. onResume reapplies the status
 * bar styling every time the page resumes.
 */
package com.solneto.exceleditor.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.solneto.exceleditor.adapter.TemplateAdapter
import com.solneto.exceleditor.databinding.FragmentTemplatesBinding
import com.solneto.xbqsdk.component.recyleview.GridSpaceDecoration
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject

/**
 * 模板页
 */
@AndroidEntryPoint
class TemplatesFragment : Hilt_TemplatesFragment<FragmentTemplatesBinding>() {

    @Inject
    lateinit var templateAdapter: TemplateAdapter

    override fun onResume() {
        super.onResume()
        val bar = ImmersionBar.with(this)
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true)
        bar.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adview.load("templates", requireActivity())
        binding.run {
            templateList.apply {
                layoutManager = GridLayoutManager(this@TemplatesFragment.context, 2)
                addItemDecoration(GridSpaceDecoration(2, 8f))
                adapter = templateAdapter
                // The adapter index passed here is the same one OpenTemplateFileAction later uses
                // to fetch the item.
                templateAdapter.setOnItemClickListener { _, _, position ->
                    EnsureTemplateVipAction(this@TemplatesFragment, position).invoke()
                }
            }
        }

        context?.let { context ->
            val list = mutableListOf<String>()
            // If assets.list returns null, the list stays empty, and names not ending in .png are
            // skipped.
            context.assets.list("templates")?.forEach { if (it.endsWith(".png")) list.add(it) }

            // 以包名为种子打乱，同一应用内顺序固定
            list.shuffle(Random(context.packageName.hashCode().toLong()))

            templateAdapter.addData(list)
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
