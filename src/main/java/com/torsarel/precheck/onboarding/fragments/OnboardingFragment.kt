package com.torsarel.precheck.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.torsarel.precheck.R
import com.torsarel.precheck.databinding.OnboardingFragmentBinding
import com.torsarel.precheck.onboarding.adapters.OnboardingFragmentAdapter

/**
 * The fragment that allows the user to view the content available on
 * the onboarding view
 */
internal class OnboardingFragment : Fragment() {
    private lateinit var binding: OnboardingFragmentBinding
    private lateinit var pageAdapter: OnboardingFragmentAdapter

    /**
     * Creates the layout for the fragment
     *
     * @param inflater The layout inflater for the fragment
     * @param container The container that the layout is to be created in
     * @param savedInstanceState Optional reference to a Bundle of saved state
     * information from a previous instance of the fragment
     *
     * @return The root view of the inflated layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingFragmentBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Configures the view upon its creation
     *
     * @param view The created view
     * @param savedInstanceState Optional reference to a Bundle of saved state
     * information from a previous instance of the view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // configurePager runs first so pageAdapter is set before button clicks or onResume read
        // itemCount.
        super.onViewCreated(view, savedInstanceState)

        configurePager()
        configureButtons()
    }

    /**
     * Triggers an update of the text in the next button
     * upon resuming the view
     */
    override fun onResume() {
        super.onResume()
        // Refreshes the label for the current page each time the fragment resumes, not only when a
        // page-change callback fires.
        updateNextButtonByPagerPos()
    }

    /**
     * Configures the view pager used to display the onboarding content pages
     */
    private fun configurePager() {
        pageAdapter = OnboardingFragmentAdapter(this)
        binding.pager.adapter = pageAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            /**
             * Handles the display of the back button and the update of the next
             * button when a page is selected
             *
             * @param position The position of the newly selected page
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    // INVISIBLE keeps the button's layout space, so the surrounding views do not
                    // shift between the first page and the others.
                    binding.backButton.visibility = View.INVISIBLE
                } else {
                    binding.backButton.visibility = View.VISIBLE
                }
                updateNextButtonByPagerPos()
            }
        })

        // The empty configurator leaves tabs without text; the mediator creates one tab per page
        // and keeps tab and pager selection in sync.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
    }

    /**
     * Updates the text displayed in the next button on the screen
     */
    private fun updateNextButtonByPagerPos() {
        val currentPagerPosition = binding.pager.currentItem
        // The last page shows the completion label because advance navigates away from that page
        // instead of paging.
        if (currentPagerPosition == pageAdapter.itemCount - 1) {
            binding.nextButton.text = getString(R.string.onboarding_button_completion)
        } else {
            binding.nextButton.text = getString(R.string.onboarding_button_next)
        }
        binding.nextButton.requestLayout()
    }

    /**
     * Configures the next and back buttons displayed on the screen
     */
    private fun configureButtons() {
        binding.nextButton.setOnClickListener {
            advance()
        }
        binding.backButton.setOnClickListener {
            goBack()
        }
        // System back finishes the activity from any page; it does not step back through pages.
        // The callback is removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            }
        )
    }

    /**
     * Attempt to advance to the next view
     */
    private fun advance() {
        // For an in-range currentItem, one of the two branches always applies: move forward a
        // page, or navigate to the landing screen from the last page.
        if (isThereAnotherPage()) {
            binding.pager.currentItem += 1
        } else if (isThisTheLastPage()) {
            val action = OnboardingFragmentDirections
                .actionOnboardingFragmentToLandingFragment()
            findNavController().navigate(action)
        }
    }

    /**
     * @return Whether or not there is another page of content to display
     */
    private fun isThereAnotherPage(): Boolean {
        return binding.pager.currentItem < pageAdapter.itemCount - 1
    }

    /**
     * @return Whether or not the pager is currently showing the last page of content
     */
    private fun isThisTheLastPage(): Boolean {
        return binding.pager.currentItem == pageAdapter.itemCount - 1
    }

    /**
     * Attempts to move back one page when the user presses the back button
     */
    private fun goBack() {
        // Keeps currentItem from going below 0; on the first page this does nothing.
        if (binding.pager.currentItem > 0) {
            binding.pager.currentItem -= 1
        }
    }
}
