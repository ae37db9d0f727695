/*
 * Walks the three onboarding pages of a fresh launch. On each page it checks the text, the image,
 * the label on Next and whether Back is visible, then leaves for landing and comes back. Pages are
 * read through the ViewPager2's inner RecyclerView, which has a view holder for a position only
 * once that page is laid out, so each page is waited for. Finally, system Back on onboarding must
 * finish the activity.
 */
package com.torsarel.precheck.onboarding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.R
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.launchApp
import com.torsarel.precheck.navController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OnboardingTest : AppTest() {
    @Test
    fun pagesLeadToLandingAndSystemBackClosesTheApp() {
        val activity = launchApp().get()
        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
        val pager = activity.findViewById<ViewPager2>(R.id.pager)
        val next = activity.findViewById<Button>(R.id.next_button)
        val back = activity.findViewById<Button>(R.id.back_button)
        assertEquals(3, activity.findViewById<TabLayout>(R.id.tab_layout).tabCount)
        val texts = listOf(R.string.onboarding_text_0, R.string.onboarding_text_1, R.string.onboarding_text_2)
        val images = listOf(R.drawable.ic_onboarding_1, R.drawable.ic_onboarding_2, R.drawable.ic_onboarding_3)
        for (page in 0..2) {
            // ViewPager2 keeps its pages in a RecyclerView as its first child. Waiting for this
            // position's view holder means the page is laid out before it is read.
            idleUntil { pager.currentItem == page && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page) != null }
            val shown = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            assertEquals(activity.getString(texts[page]), shown.findViewById<TextView>(R.id.onboarding_text_view).text)
            // createdFromResId gives the drawable resource the image was loaded from.
            assertEquals(images[page], shadowOf(shown.findViewById<ImageView>(R.id.onboarding_image_view).drawable).createdFromResId)
            assertEquals(activity.getString(if (page == 2) R.string.onboarding_button_completion else R.string.onboarding_button_next), next.text)
            // Back is invisible only on the first page.
            assertEquals(if (page == 0) View.INVISIBLE else View.VISIBLE, back.visibility)
            // On page 1, Back returns to page 0 and hides itself. The extra Next restores page 1,
            // so the loop's own Next then moves on to page 2.
            if (page == 1) {
                back.performClick()
                idleUntil { pager.currentItem == 0 && back.visibility == View.INVISIBLE }
                next.performClick()
            }
            // On page 2 this tap is on the completion button, which leads to landing.
            next.performClick()
        }
        idleUntil { activity.navController.currentDestination?.id == R.id.landingFragment }

        // Landing's own back button returns to onboarding, so system Back is then pressed from
        // onboarding.
        activity.findViewById<View>(R.id.code_back_button).performClick()
        idleUntil { activity.navController.currentDestination?.id == R.id.onboardingFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
