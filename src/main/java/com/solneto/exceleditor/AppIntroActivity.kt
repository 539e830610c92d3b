/*
 * Shows a four-page introduction built on the AppIntro library and then hands over to
 * MainActivity. onCreate styles the status bar, sets the page transition, reads three intro
 * colours once and adds four slides. The slides share those colours and one background drawable,
 * and differ only in title, description and image. Finishing and skipping take the same path: the
 * library's own handling runs first, then MainActivity is started and this screen finishes.
 */
package com.solneto.exceleditor

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.gyf.immersionbar.ImmersionBar
import com.nfdata.excel.R

class AppIntroActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies ImmersionBar's default status bar styling to this activity.
        ImmersionBar.with(this).init()
        // The transformer is set once on the pager and governs how every slide added below
        // animates into view.
        setTransformer(AppIntroPageTransformerType.SlideOver)

        // The colours are resolved once and passed to all four slides, so changing one of these
        // resources restyles every page.
        val titleColor = resources.getColor(R.color.intro_titleColor)
        val descriptionColor = resources.getColor(R.color.intro_descriptionColor)
        val backgroundColor = resources.getColor(R.color.intro_backgroundColor)

        // Slides appear in the order they are added, so this is the first page the user sees.
        addSlide(
            AppIntroFragment.newInstance(
                title = resources.getString(R.string.intro1_title),
                description = resources.getString(R.string.intro1_description),
                imageDrawable = R.drawable.ic_intro1,
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                descriptionColor = descriptionColor,
                backgroundDrawable = R.drawable.bg_mine_center,
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = resources.getString(R.string.intro2_title),
                description = resources.getString(R.string.intro2_description),
                imageDrawable = R.drawable.ic_intro2,
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                descriptionColor = descriptionColor,
                backgroundDrawable = R.drawable.bg_mine_center,
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = resources.getString(R.string.intro3_title),
                description = resources.getString(R.string.intro3_description),
                imageDrawable = R.drawable.ic_intro3,
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                descriptionColor = descriptionColor,
                backgroundDrawable = R.drawable.bg_mine_center,
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = resources.getString(R.string.intro4_title),
                description = resources.getString(R.string.intro4_description),
                imageDrawable = R.drawable.ic_intro4,
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                descriptionColor = descriptionColor,
                backgroundDrawable = R.drawable.bg_mine_center,
            )
        )
    }

    /**
     * Called when the user presses done on the last slide.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        // MainActivity is started before finish(), and finishing removes the intro so that going
        // back from Main does not return here.
        ActivityUtils.startActivity(MainActivity::class.java)
        finish()
    }

    /**
     * Skipping ends exactly like finishing, so a user who skips still reaches MainActivity.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        ActivityUtils.startActivity(MainActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
