/*
 * Shows the login form and handles sign-in for its host LoginActivity. Tapping register switches
 * the activity's pager to page 1. Tapping login starts a coroutine that reads both inputs, stops
 * if either is empty, then calls UserRepository.login. On success it reports RESULT_OK to the
 * activity's caller and closes the activity; on failure it shows the response message in a toast.
 */
package com.solneto.exceleditor.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.FragmentLoginBinding
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PrivacyTextBinder
import unnamed.UserRepository
import unnamed.checkNotEmpty
import unnamed.onClick
import unnamed.inputText

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            appIcon.setImageResource(AppUtils.getAppIconId())
            goRegisterButton.onClick {
                // Switch the host pager to the register page
                (requireActivity() as LoginActivity?)?.binding?.viewPager?.setCurrentItem(1, false)
            }
            loginButton.onClick {
                this@LoginFragment.launch {
                    val username = binding.phoneNumberInput.inputText()
                    val password = binding.passwordInput.inputText()
                    // Because of short-circuiting, the password is checked only when the username
                    // passes, and either failure returns before any login request is made.
                    if (!username.checkNotEmpty(R.string.pls_type_user_name)
                        || !password.checkNotEmpty(R.string.pls_type_password)
                    ) {
                        return@launch
                    }

                    val response = userRepository.login(username, password)
                    if (response.success()) {
                        ToastUtils.showShort(R.string.login_successfull)
                        // The result is set before finish so the launching screen receives
                        // RESULT_OK, and activity is null-checked in case the fragment has
                        // detached by the time login returns.
                        activity?.setResult(Activity.RESULT_OK)
                        activity?.finish()
                    } else {
                        ToastUtils.showShort(response.message)
                    }
                }
            }
            readPrivacyCheckBox.setOnCheckedChangeListener { _, checked ->
            }
            PrivacyTextBinder(privacyText)
                .bind()
        }
    }
}
