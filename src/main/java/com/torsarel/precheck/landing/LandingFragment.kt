/*
 * Collects an access code on a data-bound screen and hands validation to LandingFragmentViewModel.
 * When the view model posts its forward event, the fragment turns the code into a check URI, sets
 * it as the host activity's intent and navigates to the splash destination. The binding is created
 * in onCreateView and must exist before onViewCreated wires the buttons and the observer. Submit
 * and back go through DebouncedOnClickListener, while help opens an external support page with
 * ACTION_VIEW.
 */
package com.torsarel.precheck.landing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.LandingFragmentBinding
import java.util.Locale

class LandingFragment : Fragment() {
    private lateinit var binding: LandingFragmentBinding

    val viewModel: LandingFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LandingFragmentBinding.inflate(inflater)
        // Using the view lifecycle, not the fragment's, lets layout expressions observe the view
        // model's LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureButtons()
        addObservers()
    }

    private fun configureButtons() {
        binding.submitCodeButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })
        binding.codeBackButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })
        binding.helpButton.setOnClickListener {
            val uri = Uri.parse("https://support.example/")
            val helpIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(helpIntent)
        }
    }

    private fun addObservers() {
        viewModel.navigateForwards.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { navigateForwards ->
                val code = viewModel.code.value!!
                // The code is non-null here because validate treats a null code as invalid, and
                // the event is only posted after validation passes.
                val uri = getURI(code)
                // The activity intent is replaced before navigating, so it already carries the
                // check URI when the splash destination is shown.
                activity?.intent = Intent.parseUri(uri, 0)
                findNavController().navigate(LandingFragmentDirections.actionLandingToSplashFragment())
            }
        })
    }

    fun advance() {
        // The keyboard is hidden first because validation and the loading delay run asynchronously
        // in the view model.
        hideKeyboard()
        viewModel.advance()
    }

    fun navigateBackwards() {
        // Returns to the previous destination; the Boolean result of popBackStack is ignored.
        findNavController().popBackStack()
    }

    companion object {
        // Codes longer than 20 characters are sent lowercased, shorter ones uppercased.
        fun getURI(code: String): String {
            // For example, a 21-character code is lowercased, while a code of exactly 20
            // characters is uppercased.
            return if (code.length > 20) {
                "https://candidate.example/complete_a_check?id=" + code.lowercase(Locale.ROOT)
            } else {
                "https://candidate.example/complete_a_check?id=" + code.uppercase(Locale.ROOT)
            }
        }
    }
}
