package com.torsarel.precheck.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torsarel.precheck.databinding.OnboardingPageFragmentBinding

/**
 * [Fragment] implementation used to encapsulate the different screens of the onboarding process.
 *
 */
class OnboardingPageFragment : Fragment() {
    /**
     * Set in onCreateView and read only after it, so accessing it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingPageFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingPageFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException when the fragment was created without arguments. A missing
        // text key gives null, and a missing image key gives 0.
        val arguments = requireArguments()
        val contentText = arguments.getString(KEY_CONTENT_TEXT)
        val imageId = arguments.getInt(KEY_IMAGE_ID)
        binding.onboardingTextView.text = contentText
        binding.onboardingImageView.setImageResource(imageId)
    }

    companion object {
        /**
         * Key used for retrieving the String value that is shown in the page's text view.
         */
        const val KEY_CONTENT_TEXT = "contentText"

        /**
         * Key used for retrieving the resource ID of the page's image view.
         */
        const val KEY_IMAGE_ID = "imageId"
    }
}
