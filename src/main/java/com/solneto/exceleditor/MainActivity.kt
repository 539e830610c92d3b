/*
 * Hosts the app's four main pages in a ViewPager2 driven by a bottom navigation bar. Back asks for
 * confirmation before leaving. A sticky event can make it show a notice that another device has
 * taken over the login. onCreate fills the fragments list, puts an adapter over it, hands tab
 * selection to MainBottomNavListener and selects the home item.
 */
package com.solneto.exceleditor

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.bean.event.LoginInOtherDeviceEvent
import com.solneto.exceleditor.databinding.ActivityMainBinding
import com.solneto.exceleditor.ui.HomeFragment
import com.solneto.exceleditor.ui.MineFragment
import com.solneto.exceleditor.ui.TemplatesFragment
import com.solneto.exceleditor.ui.VideoCourseFragment
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.MainBottomNavListener

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    companion object {
        const val defaultTab = 0
    }

    /**
     * The adapter reads this list by position, so its order is the page order: Home, VideoCourse,
     * Templates, then Mine. The adapter hands back these same instances and does not create new
     * ones.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Back never leaves directly: only the positive button calls finish(), and the negative button
     * keeps the app open.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage("确定要退出应用")
            .setPositiveButton("退出") { _, _ ->
                finish()
            }
            .setNegativeButton("再看看") { _, _ ->
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()

        fragments.add(HomeFragment())
        fragments.add(VideoCourseFragment())
        fragments.add(TemplatesFragment())
        fragments.add(MineFragment())
        // With swiping off, pages change only through the bottom navigation listener.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }

        binding.bottomNav.setOnNavigationItemSelectedListener(MainBottomNavListener(this))
        binding.bottomNav.selectedItemId = R.id.action_home
    }

    /**
     * Runs on the main thread because it shows a dialog. The dialog only informs and triggers no
     * action. The event is sticky, posted at start-up before this screen is up, and is shown once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLoginInOtherDevice(event: LoginInOtherDeviceEvent) {
        // Removing the sticky event first keeps it from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(event)
        AlertDialog.Builder(this)
            .setMessage(R.string.tips_login_in_other_device)
            .setPositiveButton(R.string.i_know) { _, _ ->
            }
            .show()
    }

    override fun useEventBus() = true
}
