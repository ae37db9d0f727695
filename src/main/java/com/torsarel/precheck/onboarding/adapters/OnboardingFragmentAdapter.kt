/*
 * Supplies the pages of the onboarding pager. For each position it builds an
 * OnboardingPageFragment whose arguments carry that page's text and image resource id, both looked
 * up by position in maps keyed 0 to 2.
 */
package com.torsarel.precheck.onboarding.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torsarel.precheck.R
import com.torsarel.precheck.onboarding.fragments.OnboardingPageFragment

internal class OnboardingFragmentAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    /**
     * The pager only requests positions below this count, so it must match the keys present in
     * both maps.
     */
    private val onboardingPageCount = 3
    private val contentText = mapOf(
        0 to fragment.getString(R.string.onboarding_text_0),
        1 to fragment.getString(R.string.onboarding_text_1),
        2 to fragment.getString(R.string.onboarding_text_2)
    )
    private val onboardingImages = mapOf(
        0 to R.drawable.ic_onboarding_1,
        1 to R.drawable.ic_onboarding_2,
        2 to R.drawable.ic_onboarding_3
    )

    override fun getItemCount(): Int {
        return onboardingPageCount
    }

    override fun createFragment(position: Int): Fragment {
        return OnboardingPageFragment().apply {
            arguments = Bundle().apply {
                // The !! throws if a position has no entry; for example, raising the count to 4
                // without adding key 3 fails here.
                putString(OnboardingPageFragment.KEY_CONTENT_TEXT, contentText[position]!!)
                putInt(OnboardingPageFragment.KEY_IMAGE_ID, onboardingImages[position]!!)
            }
        }
    }
}
