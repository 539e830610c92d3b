// Stand-in for the AppIntro library (com.github.AppIntro:AppIntro 6, on JitPack only): see README, "Stand-ins".
// The slides in a pager, with Skip and Next below them and Done on the last slide.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

abstract class AppIntro : AppCompatActivity() {
    private val slides = ArrayList<Fragment>()
    private lateinit var pager: ViewPager2
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pager = ViewPager2(this).apply {
            id = View.generateViewId()
            adapter = object : FragmentStateAdapter(this@AppIntro) {
                override fun createFragment(position: Int) = slides[position]
                override fun getItemCount() = slides.size
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = updateButtons()
            })
        }
        skipButton = Button(this).apply {
            // The button labels are fixed here, where AppIntro takes its button texts from
            // translated string resources.
            text = "跳过"
            setOnClickListener { onSkipPressed(currentSlide()) }
        }
        nextButton = Button(this).apply {
            text = "下一步"
            setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        }
        doneButton = Button(this).apply {
            text = "完成"
            setOnClickListener { onDonePressed(currentSlide()) }
        }
        // No progress indicator is built, where AppIntro shows dots under the slides by default.
        val bar = LinearLayout(this).apply {
            addView(skipButton, LinearLayout.LayoutParams(0, -2, 1f))
            addView(nextButton, LinearLayout.LayoutParams(0, -2, 1f))
            addView(doneButton, LinearLayout.LayoutParams(0, -2, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(-1, 0, 1f))
            addView(bar, LinearLayout.LayoutParams(-1, -2))
        })
        updateButtons()
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        pager.adapter!!.notifyItemInserted(slides.size - 1)
        updateButtons()
    }

    /** Pages change without an animation in the stand-in. */
    fun setTransformer(appIntroTransformer: AppIntroPageTransformerType) {}

    protected open fun onSkipPressed(currentFragment: Fragment?) {}

    protected open fun onDonePressed(currentFragment: Fragment?) {}

    private fun currentSlide(): Fragment? = slides.getOrNull(pager.currentItem)

    private fun updateButtons() {
        val last = pager.currentItem >= slides.size - 1
        skipButton.visibility = if (last) View.GONE else View.VISIBLE
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }
}
