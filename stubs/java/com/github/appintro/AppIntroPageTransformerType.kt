// Stand-in for the AppIntro library's page animations (see AppIntro).
package com.github.appintro

/**
 * Only SlideOver is declared here; AppIntro also offers Fade, Zoom, Flow, Depth and Parallax.
 */
sealed class AppIntroPageTransformerType {
    object SlideOver : AppIntroPageTransformerType()
}
