/*
 * Hosts login and registration as two pages of a ViewPager2 with swiping turned off, and ignores
 * the back key.
 */
package com.solneto.exceleditor.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.ActivityLoginBinding
import com.solneto.xbqsdk.component.activity.VBActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar
            .with(this)
            .statusBarColor(R.color.white).fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init()

        fragments.add(LoginFragment())
        fragments.add(RegisterFragment())

        // With user input disabled, moving between the pages must be done in code. A limit of 2
        // keeps both pages alive.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Returns the instances added in onCreate, in order, so position 0 is login and
            // position 1 is register.
            override fun createFragment(position: Int) = fragments[position]
            override fun getItemCount() = fragments.size
        }
    }

    override fun onBackPressed() {
        //禁用返回键
    }


}
