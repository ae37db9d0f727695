/*
 * Shows a screen where the user picks a kind of miscellaneous document from a popup menu, then
 * moves on to the capture screen. The ViewModel is created in onCreate through a factory keyed by
 * the checkId argument. The binding is built in onCreateView, and click listeners are attached in
 * onViewCreated, once the binding exists. The selected type is passed forward along with the
 * incoming sender and checkId.
 */
package com.torsarel.precheck.steps.work.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.torsarel.precheck.R
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentMiscDocumentSelectionBinding
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory
import com.torsarel.precheck.steps.work.RightToWorkDocumentType

class MiscDocumentSelectionFragment : Fragment() {

    lateinit var viewModel: MiscDocumentSelectionViewModel
    private lateinit var binding: FragmentMiscDocumentSelectionBinding

    private val args: MiscDocumentSelectionFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives the checkId from the navigation arguments so the ViewModel is tied
        // to this check.
        val factory = PrecheckStepComponentViewModelFactory(args.checkId)
        viewModel = ViewModelProvider(this, factory)[MiscDocumentSelectionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMiscDocumentSelectionBinding.inflate(layoutInflater).apply {
            // Binding LiveData to the view lifecycle stops updates once the view is destroyed,
            // even if the fragment itself stays alive.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
    }


    /**
     * Configures button on-click listeners.
     */
    private fun configureButtons() {
        // The debounced listener keeps rapid repeat taps from popping the back stack more than
        // once.
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })

        binding.contents.okButton.setOnClickListener { showDocumentSelectionMenu() }
    }

    /**
     * Presents a popup window allowing the user to select the type of document they are
     * scanning.
     */
    private fun showDocumentSelectionMenu() {
        // The menu is anchored to the OK button and is built fresh on every tap.
        PopupMenu(requireContext(), binding.contents.okButton).apply {
            menuInflater.inflate(R.menu.misc_documents_menu, menu)
            setOnMenuItemClickListener {
                // Each menu item maps to one document type; for example, option_1 gives
                // BIRTH_CERTIFICATE. Any other item id throws instead of navigating with no type.
                val documentName = when (it.itemId) {
                    R.id.option_1 -> RightToWorkDocumentType.BIRTH_CERTIFICATE
                    R.id.option_2 -> RightToWorkDocumentType.CERTIFICATE_OF_REGISTRATION
                    R.id.option_3 -> RightToWorkDocumentType.PASSPORT_WITH_VISA_ENDORSEMENT
                    R.id.option_4 -> RightToWorkDocumentType.UK_HOME_OFFICE_DOCUMENT
                    else -> throw RuntimeException("Document type could not be determined.")
                }

                val action = MiscDocumentSelectionFragmentDirections.actionMiscDocumentSelectionFragmentToMiscDocumentCaptureFragment(
                        args.sender, args.checkId, documentName)
                findNavController().navigate(action)
                // Returning true marks the menu click as handled.
                true
            }
        }.show()
    }
}
