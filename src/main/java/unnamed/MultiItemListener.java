package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.nfdata.excel.R;
import com.solneto.exceleditor.MainActivity;
import com.solneto.exceleditor.databinding.ActivityMainBinding;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipActivity;
import com.solneto.xbqsdk.core.ui.product.vip.XbqVipAdapter;
import com.solneto.xbqsdk.net.common.vo.ProductVO;

import java.util.List;

/**
 * One class for several callbacks; target must match the type each method casts it to, or that
 * method throws ClassCastException.
 */
public final class MultiItemListener implements BottomNavigationView.OnNavigationItemSelectedListener,
        hw, ww, CallbackToFutureAdapter.Resolver {
    public final Object target;

    public MultiItemListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        MainActivity activity = (MainActivity) target;
        Intrinsics.l(activity, "this$0");
        Intrinsics.l(it, "it");
        // Tab to page: home 0, video course 1, template 2, mine 3; unknown items go home. false
        // switches without the smooth scroll.
        switch (it.getItemId()) {
            case R.id.action_home:
                ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(0, false);
                break;
            case R.id.action_mine:
                ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(3, false);
                break;
            case R.id.action_template:
                ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(2, false);
                break;
            case R.id.action_videocourse:
                ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(1, false);
                break;
            default:
                ((ActivityMainBinding) activity.getBinding()).viewPager.setCurrentItem(0, false);
                break;
        }
        // Returning true shows the item as selected.
        return true;
    }

    @Override
    public final void c(BaseQuickAdapter adapter, View view, int position) {
        XbqVipActivity activity = (XbqVipActivity) target;
        Intrinsics.l(activity, "this$0");
        Intrinsics.l(view, "view");


        XbqVipAdapter vipAdapter = activity.getVipAdapter();
        ProductVO previous = vipAdapter.selectedProduct;
        ProductVO selected = (ProductVO) vipAdapter.getItem(position);
        vipAdapter.selectedProduct = selected;
        // Old and new selections are both refreshed; on the first pick there is no previous one.
        if (previous != null) {
            vipAdapter.notifyProductChanged(previous);
        }
        vipAdapter.notifyProductChanged(selected);
    }

    @Override
    public final void b(List list, boolean hasMore) {
        PictureSelectorActivity activity = (PictureSelectorActivity) target;
        activity.j = hasMore;
        if (!activity.isFinishing()) {
            if (list.size() == 0 && activity.F.g() > 0) {
                activity.F.d.clear();
            }
            activity.F.a(list);
            activity.D.onScrolled(0, 0);
            activity.D.smoothScrollToPosition(0);
            activity.j();
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // target must be a ListenableFuture for this cast to hold.
        return Futures.a((ListenableFuture) target, completer);
    }
}
