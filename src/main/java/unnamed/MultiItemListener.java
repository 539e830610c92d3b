package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfdata.excel.R;
import com.solneto.exceleditor.MainActivity;
import com.solneto.exceleditor.databinding.ActivityMainBinding;

/**
 * MainActivity's bottom navigation: each tab shows its page.
 */
public final class MultiItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final Object target;

    public MultiItemListener(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem it) {
        MainActivity activity = (MainActivity) target;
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
}
