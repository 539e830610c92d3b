// Stand-in for the AppIntro library's slide (see AppIntro): a title, an image and a description on a background.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: Int = 0,
            backgroundColor: Int = 0,
            titleColor: Int = 0,
            descriptionColor: Int = 0,
            backgroundDrawable: Int = 0,
        ) = AppIntroFragment().apply {
            arguments = bundleOf(
                "title" to title, "description" to description, "imageDrawable" to imageDrawable,
                "backgroundColor" to backgroundColor, "titleColor" to titleColor,
                "descriptionColor" to descriptionColor, "backgroundDrawable" to backgroundDrawable,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // Colors are applied as given, so the default 0 makes the background and both texts
            // transparent; AppIntro skips a color of 0 and keeps its own default.
            setBackgroundColor(args.getInt("backgroundColor"))
            if (args.getInt("backgroundDrawable") != 0) setBackgroundResource(args.getInt("backgroundDrawable"))
            addView(TextView(context).apply {
                text = args.getCharSequence("title")
                textSize = 24f
                setTextColor(args.getInt("titleColor"))
            })
            addView(ImageView(context).apply {
                if (args.getInt("imageDrawable") != 0) setImageResource(args.getInt("imageDrawable"))
            })
            addView(TextView(context).apply {
                text = args.getCharSequence("description")
                setTextColor(args.getInt("descriptionColor"))
            })
        }
    }
}
