/*
 * Shows the registration form inside LoginActivity's pager. The back and go-to-login buttons
 * switch the pager to page 0, and the register button runs register(). register() reads the three
 * fields in a coroutine and stops at the first check that fails. When every check passes it calls
 * userRepository.register, and on success it returns RESULT_OK to whoever started the host
 * activity, then closes it.
 */
package com.solneto.exceleditor.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.nfdata.excel.R
import com.solneto.exceleditor.databinding.FragmentRegisterBinding
import com.solneto.xbqsdk.util.coroutine.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PrivacyCheckListener
import unnamed.PrivacyTextBinder
import unnamed.UserRepository
import unnamed.inputText
import unnamed.checkNotEmpty
import unnamed.onClick

@AndroidEntryPoint
class RegisterFragment : Hilt_RegisterFragment<FragmentRegisterBinding>() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etPhoneNumber.setHint(R.string.pls_type_user_name)

        PrivacyTextBinder(binding.tvPrivacy).bind()

        // The cast throws if the host is not a LoginActivity, and it yields null once the fragment
        // is detached. Passing false switches to page 0 without a scroll animation.
        binding.btnBack.onClick {
            (activity as LoginActivity?)?.binding?.viewPager?.setCurrentItem(0, false)
        }
        binding.btnGoLogin.onClick {
            (activity as LoginActivity?)?.binding?.viewPager?.setCurrentItem(0, false)
        }
        binding.btnRegister.onClick {
            register()
        }
        binding.ckbReadPrivacyAlready.setOnCheckedChangeListener(PrivacyCheckListener(binding, 1))
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    // Validates the form, then registers the account and closes the screen on success.
    private fun register() {
        // The work runs in a coroutine, so the suspending userRepository.register call does not
        // block the UI thread.
        launch {
            val tel = binding.etPhoneNumber.inputText()
            val password = binding.etPassword.inputText()
            val confirmPassword = binding.etPasswordConfirm.inputText()

            if (!tel.checkNotEmpty(R.string.pls_type_user_name))
                return@launch
            if (!password.checkNotEmpty(R.string.pls_type_password))
                return@launch
            if (!confirmPassword.checkNotEmpty(R.string.pls_type_password_confirm))
                return@launch
            // This runs only after all three fields passed the empty check. For example, "abc" and
            // "abd" show the mismatch toast and nothing is sent.
            if (password != confirmPassword) {
                ToastUtils.showShort(R.string.twice_password_is_not_the_same)
                return@launch
            }
            val response = userRepository.register(tel, password)
            if (response.success()) {
                ToastUtils.showShort("恭喜您！注册并登录成功")
                // The toast states that the user is registered and logged in, and RESULT_OK passes
                // that outcome back to the caller.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            } else {
                // On failure the server's message is shown unchanged and the form stays open.
                ToastUtils.showShort(response.message)
            }
        }
    }
}
