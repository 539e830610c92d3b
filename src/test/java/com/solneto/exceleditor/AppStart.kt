/*
 * Robolectric test that boots the app with a Backend rule in place and reports the screen the app
 * settles on.
 */
package com.solneto.exceleditor

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): mvn -q test -Dtest=AppStart
 * Starts the backend stand-in, boots the app from the manifest's launcher activity, follows it to
 * the first screen it stays on, prints that screen's texts and saves target/app-start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    /**
     * As a JUnit rule, backend is set up before start() runs and torn down after it.
     */
    @get:Rule val backend = Backend()

    @Test
    fun start() {
        val screen = Screens.follow(Screens.launch())
        val file = File("target/app-start.png")
        Screens.screenshot(screen, file)
        // The suffix is added only while a dialog is showing over the screen.
        println("Screen: ${screen.javaClass.name}" + (Screens.dialog()?.let { " with a dialog" } ?: ""))
        Screens.visibleTexts(screen).forEach { println("  $it") }
        println("Screenshot: ${file.absolutePath}")
    }
}
