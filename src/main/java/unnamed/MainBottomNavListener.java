/*
 * Maps bottom navigation taps to pages of MainActivity's pager. It holds the activity and reaches
 * the pager through getBinding() on every tap, so the binding must exist before the first
 * selection. Only the pager is moved here; whether the menu item shows as checked depends on the
 * returned value.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nfdata.excel.R;
import com.solneto.exceleditor.MainActivity;

/**
 * MainActivity's bottom navigation: each tab shows its page.
 */
public final class MainBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Tab to page: home 0, video course 1, template 2, mine 3; unknown items go home. false
        // switches without the smooth scroll.
        switch (item.getItemId()) {
            case R.id.action_home:
                activity.getBinding().viewPager.setCurrentItem(0, false);
                break;
            case R.id.action_mine:
                activity.getBinding().viewPager.setCurrentItem(3, false);
                break;
            case R.id.action_template:
                activity.getBinding().viewPager.setCurrentItem(2, false);
                break;
            case R.id.action_videocourse:
                activity.getBinding().viewPager.setCurrentItem(1, false);
                break;
            // Any item that is not listed, such as a newly added menu entry, moves to home instead
            // of leaving the pager where it is.
            default:
                activity.getBinding().viewPager.setCurrentItem(0, false);
                break;
        }
        // Returning true shows the item as selected.
        return true;
    }
}
