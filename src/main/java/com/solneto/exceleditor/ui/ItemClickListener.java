/*
 * Routes a list-item click by classId to one of two actions on the stored receiver. It either
 * opens the tapped document in ExcelActivity, or requests storage permission and then runs the
 * template VIP check for the tapped position.
 */
package com.solneto.exceleditor.ui;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solneto.exceleditor.db.entity.ExcelBean;
import com.solneto.exceleditor.ui.excel.ExcelActivity;
import com.solneto.exceleditor.utils.GlobalUtilsKt;

import com.chad.library.adapter.base.listener.OnItemClickListener;

// Shared item click listener: classId 0 opens a document, any other id opens a template.
public final class ItemClickListener implements OnItemClickListener {
    public final int classId;
    /**
     * Must be a MyDocumentActivity when classId is 0 and a TemplatesFragment otherwise. A mismatch
     * throws ClassCastException on the first click.
     */
    public final Object receiver;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.classId) {
            case 0: {
                MyDocumentActivity myDocumentActivity = (MyDocumentActivity) this.receiver;
                // The item is looked up by the clicked position.
                ExcelBean excelBean = myDocumentActivity.getAdapter().getItem(position);
                Bundle bundle = new Bundle();
                // The bean travels as a Parcelable under EXTRA_EXCEL, and ActivityUtils starts
                // ExcelActivity with this bundle as its extras.
                bundle.putParcelable("EXTRA_EXCEL", excelBean);
                ActivityUtils.startActivity(bundle, ExcelActivity.class);
                return;
            }
            default: {
                TemplatesFragment templatesFragment = (TemplatesFragment) this.receiver;
                // The permission request receives the rationale text and an
                // EnsureTemplateVipAction built for this position. That action holds the work to
                // continue with once the permission request has been handled.
                GlobalUtilsKt.requestStoragePermission(templatesFragment, "存储权限：用于保存编辑后的Excel文档至SD卡中，避免因清除缓存导致文档丢失", new EnsureTemplateVipAction(templatesFragment, position));
                return;
            }
        }
    }

    public ItemClickListener(Object receiver, int classId) {
        this.classId = classId;
        this.receiver = receiver;
    }
}
