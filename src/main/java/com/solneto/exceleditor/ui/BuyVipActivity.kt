/*
 * Sells VIP products by fetching the product list in a coroutine once the page is created and
 * showing it through the injected adapter with the first entry preselected. The item click
 * listener keeps exactly one row selected. Buying opens a pay-type chooser whose callback reads
 * the selected row from the adapter's data and passes it to purchaseProduct. Leaving goes through
 * a retention dialog instead of finishing at once.
 */
package com.solneto.exceleditor.ui

import android.app.AlertDialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.adapter.ProductAdapter
import com.solneto.exceleditor.databinding.ActivityBuyvipBinding
import com.solneto.exceleditor.databinding.DlgBuyVipFailedBinding
import com.solneto.exceleditor.utils.FeatureEnum
import com.solneto.exceleditor.utils.formatFeatures
import com.solneto.xbqsdk.core.ui.product.vip.XbqBaseVipActivity
import com.solneto.xbqsdk.net.common.dto.ProductListDto
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PayTypeSelector
import unnamed.ProductItem
import unnamed.UserSession
import unnamed.WxEnvChcker
import unnamed.dpToPx
import unnamed.onClick

@AndroidEntryPoint
class BuyVipActivity : Hilt_BuyVipActivity() {

    @Inject
    lateinit var adapter: ProductAdapter

    @Inject
    lateinit var wxEnvChcker: WxEnvChcker

    private lateinit var binding: ActivityBuyvipBinding
    companion object {}


    /**
     * Replaces the default back behaviour. The page closes only through the dialog's close button,
     * while the other button just dismisses the dialog and keeps the user here. The dialog is not
     * cancelable, so one of the two buttons must be pressed.
     */
    override fun onBackPressed() {
        val dlgBinding = DlgBuyVipFailedBinding.bind(layoutInflater.inflate(R.layout.dlg_buy_vip_failed, null, false))
        val dialog = AlertDialog.Builder(this, R.style.TransparentDialog)
            .setView(dlgBinding.root)
            .setCancelable(false)
            .create()

        dlgBinding.btnClose.onClick {
            dialog.dismiss()
            finish()
        }

        dlgBinding.btnUnlockOnStep.onClick {
            dialog.dismiss()
        }

        dialog.show()
        // The size is set on the window after show(), fixing the dialog at 300 by 300 dp converted
        // to pixels.
        dialog.window?.setAttributes(dialog.window?.attributes?.apply {
            width = 300f.dpToPx()
            height = 300f.dpToPx()
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyvipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fitsSystemWindows(true, R.color.buy_vip_bg)
            .init()

        binding.btnBack.onClick { onBackPressed() }
        binding.btnBuyVip.onClick {
            // A new selector is built on each tap. Its selection callback is registered before
            // show(), and the chosen pay type arrives as it.
            val payTypeSelector = PayTypeSelector(wxEnvChcker)
            payTypeSelector.prepare()
            payTypeSelector.onPayTypeSelected {
                val selectProduct = adapter.data.find { it.selected }?.product

                if (selectProduct == null) {
                    ToastUtils.showShort("请选择产品")
                    return@onPayTypeSelected
                }

                purchaseProduct(selectProduct, it)
            }
            payTypeSelector.show()
        }

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val clickedProduct = adapter.getItem(position)
            // Only rows whose state changes are notified. For example, with row 0 selected and row
            // 2 clicked, row 0 goes from true to false and row 2 from false to true, giving two
            // notifications. Matching is by product equality, so equal products would be selected
            // together.
            adapter.data.forEachIndexed { index, item ->
                val selected = item.product == clickedProduct.product
                if (item.selected != selected) {
                    // The payload is the previous selection, because the assignment comes after
                    // this call.
                    adapter.notifyItemChanged(index, item.selected)
                    item.selected = selected
                }
            }
        }

        //当前状态
        if (UserSession.hasFeature(FeatureEnum.EXCEL_EDITOR.name)) {
            // Without login info, the status text is left empty.
            binding.tvCurrentVipStatus.text = UserSession.getLoginInfo()?.formatFeatures() ?: ""
        } else {
            binding.tvCurrentVipStatus.setText(R.string.be_vip_will_unlock_more_features)
        }

        //获取数据
        launch {
            // productType!! throws when the page was opened without a "feature" extra.
            val bean = commonApi.productList(
                ProductListDto(
                    productType!!,
                )
            )
            if (bean.success()) {
                val list = bean.getData()!!
                    .mapIndexed { index, productVO -> ProductItem(productVO, index, index == 0) }
                adapter.setList(list)
            } else {
                ToastUtils.showShort(bean.getMessage())
            }
        }
    }
}
