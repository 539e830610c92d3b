/*
 * Base Fragment that inflates its ViewBinding by reflection on the subclass's type argument. If
 * useEventBus returns true, it registers with the default EventBus for the fragment's whole
 * lifetime.
 */
package com.solneto.xbqsdk.component.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

/**
 * 基于ViewBinding的Fragment
 */
@Keep
open class VBFragment<T : ViewBinding> : Fragment() {

    /**
     * viewBinding通过反射获取
     */
    lateinit var binding: T

    open fun useEventBus(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Registration spans onCreate to onDestroy, not the view's lifetime, so events can arrive
     * while no view exists.
     */
    override fun onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val clz: Class<*> =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the one-argument inflate, so container is ignored and the root gets no layout
        // params from a parent.
        val inflate: Method = clz.getMethod("inflate", LayoutInflater::class.java)
        // Reassigned on every onCreateView, so after view recreation binding refers to the newest
        // view.
        binding = inflate(null, layoutInflater) as T
        return binding.root
    }

}
