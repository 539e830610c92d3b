/*
 * Routes callbacks from several listener interfaces to one target object, casting target to
 * whatever type each callback expects. An instance must therefore only be registered for the
 * interface that matches the object it was built with, or the cast throws ClassCastException. Only
 * invokeTarget reads kind; the other callbacks each serve a single case.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.camera.CustomCameraView;
import com.solneto.exceleditor.ui.filechooser.FileByContentResolverListFragment;
import com.solneto.xbqsdk.R$id;
import com.solneto.xbqsdk.component.activity.VBActivity;
import com.solneto.xbqsdk.core.ui.dev.DevInfoActivity;
import com.solneto.xbqsdk.databinding.XbqActivityDevInfoBinding;

import java.io.File;

/**
 * 分发Action
 */

public final class ActionDispatcher implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, v7, hw, Toolbar.OnMenuItemClickListener {
    /**
     * Kind 2 selects the back-press branch of invokeTarget, and every other value selects the
     * forwarding branch.
     */
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * With kind 2, target must be a PictureCustomCameraActivity. Otherwise target is a
     * CustomCameraView whose d, when set, is cast to ActionDispatcher and invoked in turn, so the
     * calls chain until one dispatcher has kind 2 or a view holds null.
     */
    public final void invokeTarget() {
        switch (kind) {
            case 2:
                PictureCustomCameraActivity activity = (PictureCustomCameraActivity) target;
                int q = PictureCustomCameraActivity.q;
                activity.onBackPressed();
                return;
            default:
                v7 next = ((CustomCameraView) target).d;
                if (next != null) {
                    ((ActionDispatcher) next).invokeTarget();
                    return;
                }
                return;
        }
    }

    @Override
    public final void c(BaseQuickAdapter adapter, View view, int i) {
        FileByContentResolverListFragment this$0 = (FileByContentResolverListFragment) target;
        FileByContentResolverListFragment.Companion companion = FileByContentResolverListFragment.Companion;
        y60.l(this$0, "this$0");
        y60.l(view, "view");
        // Position i indexes the adapter's items; the File found there goes first to the adapter's
        // s and then to f on oe's instance.
        File currentSeClipboardFile = (File) this$0.getAdapter().getItem(i);
        this$0.getAdapter().s(currentSeClipboardFile);
        oe b = oe.b();
        b.f(currentSeClipboardFile);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result object is passed on unchanged, together with target cast to ci.
        ActivityResultCallerKt.b((ci) target, obj);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever DeferrableSurface.b returns becomes the tag that CallbackToFutureAdapter
        // attaches to its future.
        return DeferrableSurface.b((DeferrableSurface) target, completer);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        VBActivity activity = (DevInfoActivity) target;
        int e = DevInfoActivity.e;
        y60.l(activity, "this$0");
        // Every menu item is reported as handled. Only action_copy has an effect: it copies the
        // text of the binding's f view to the clipboard.
        if (menuItem.getItemId() == R$id.action_copy) {
            ClipboardUtil.copy(activity, ((XbqActivityDevInfoBinding) activity.getBinding()).f.getText().toString());
        }
        return true;
    }
}
