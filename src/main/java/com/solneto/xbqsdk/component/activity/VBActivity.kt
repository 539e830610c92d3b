/*
 * Base activity that builds its ViewBinding through reflection on the subclass's type argument. If
 * useEventBus returns true, it also registers with the default EventBus from onCreate to
 * onDestroy.
 */
package com.solneto.xbqsdk.component.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

/**
 * 基于ViewBinding的Activity
 */
@Keep
open class VBActivity<T : ViewBinding> : AppCompatActivity() {

    lateinit var context: Context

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

        context = this

        // Works only when the direct subclass fixes T to a concrete class, e.g. class A :
        // VBActivity<ActivityABinding>(). A subclass of that subclass, or one that stays generic,
        // fails the cast.
        val clz: Class<*> =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Uses the static one-argument inflate of the binding class, invoked with a null receiver.
        val inflate: Method = clz.getMethod("inflate", LayoutInflater::class.java)
        binding = inflate(null, layoutInflater) as T
        setContentView(binding.root)

    }

    override fun onDestroy() {
        // useEventBus must return the same value here as in onCreate, or unregister and register
        // will not match.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
