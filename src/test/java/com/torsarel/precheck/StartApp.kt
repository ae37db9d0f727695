/*
 * Launches MainActivity under Robolectric and polls it every 100 ms. It prints the label of each
 * navigation destination as it is reached, the visible texts of a screen once that screen has
 * stayed put for 1.5 s, and the texts of each newly shown dialog. A change of screen or a new
 * dialog restarts the 8 s quiet period that ends the run.
 */
package com.torsarel.precheck

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app in Robolectric, its host here, as the README's start command: MainActivity is
 * launched (with the check link that -Dlink gives, if any) and each screen it reaches, and each
 * dialog it shows, is printed with its texts. Not part of the test run (surefire runs only *Test
 * classes).
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = launchApp(System.getProperty("link")).get()
        var screen: CharSequence? = null
        var printed = true
        var dialog: Dialog? = null
        var lastChange = System.currentTimeMillis()
        // Each screen is printed when it opens and its texts once it has settled for 1.5 s; the
        // run ends 8 s after the last change.
        while (System.currentTimeMillis() - lastChange < 8_000) {
            // With an always-true condition, idleUntil idles the main looper once and returns.
            idleUntil { true }
            val current = activity.navController.currentDestination?.label
            if (current != screen) {
                screen = current
                printed = false
                lastChange = System.currentTimeMillis()
                println("Screen: $screen")
            } else if (!printed && System.currentTimeMillis() - lastChange > 1_500) {
                printed = true
                texts(activity.window.decorView).forEach { println("    $it") }
            }
            // Only the latest dialog is checked, so a dialog shown and replaced within one 100 ms
            // poll is never printed.
            val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            if (shown != null && shown != dialog) {
                dialog = shown
                lastChange = System.currentTimeMillis()
                println("Dialog:")
                texts(shown.window!!.decorView).forEach { println("    $it") }
            }
            Thread.sleep(100)
        }
    }

    /**
     * Walks the view tree depth first and skips hidden views together with their whole subtrees.
     * It keeps the non-blank text of every TextView in layout order, button labels included, since
     * Button is a TextView.
     */
    private fun texts(view: View): List<CharSequence> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text)
        else -> emptyList()
    }
}
