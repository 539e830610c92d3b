/*
 * Base DialogFragment that inflates its ViewBinding by reflection on the subclass's type argument.
 * Subclasses choose full-screen styling through isFullScreen, which is checked in onCreate.
 */
package com.solneto.xbqsdk.component.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.solneto.xbqsdk.R
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 自动ViewBinding的Dialog
 */
abstract class VBDialog<T : ViewBinding> : DialogFragment() {

    /**
     * viewBinding通过反射获取
     */
    lateinit var binding: T

    /**
     * 获取是否全屏的dialog
     */
    abstract fun isFullScreen(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFullScreen()) {
            // setStyle has to run in onCreate, before the dialog is created, to take effect.
            setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Same rule as the activity base: only a direct subclass with a concrete binding type
        // resolves here.
        val clz: Class<*> =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val inflate: Method = clz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // attachToParent is false because the fragment attaches the returned root itself;
        // container still supplies layout params.
        binding = inflate.invoke(null, layoutInflater, container, false) as T
        return binding.root
    }

}
