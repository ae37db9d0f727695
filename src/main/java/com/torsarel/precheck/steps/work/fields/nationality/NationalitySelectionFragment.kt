/*
 * Lets the user pick a passport nationality from a popup menu, saves it through the view model and
 * then moves on to document number capture. onCreate must run first, because it creates the view
 * model, keyed by the check id, and gives it the document id before onCreateView binds it to the
 * layout. onViewCreated wires the back and nationality buttons and observes two one-shot event
 * streams from the view model. A completed save navigates forward with the same five arguments
 * this screen received, and an auth interruption is handed to handleAuthInterruption from
 * LocalAuthFragment.
 */
package com.torsarel.precheck.steps.work.fields.nationality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torsarel.precheck.R
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.FragmentNationalitySelectionBinding
import com.torsarel.precheck.steps.PrecheckStepComponentViewModelFactory

class NationalitySelectionFragment : Fragment(), LocalAuthFragment<NationalitySelectionViewModel> {
    private val args: NationalitySelectionFragmentArgs by navArgs()

    /**
     * Set only in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var viewModel: NationalitySelectionViewModel

    private lateinit var binding: FragmentNationalitySelectionBinding

    /**
     * Starts null and is never assigned in this class.
     */
    override var biometricPrompt: BiometricPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The provider is scoped to this fragment, so after a configuration change the existing
        // instance is returned and the factory's check id is not applied again, while documentId
        // is reassigned on every onCreate.
        viewModel = ViewModelProvider(
            this, PrecheckStepComponentViewModelFactory(args.checkId)
        )[NationalitySelectionViewModel::class.java]
        viewModel.currentDocumentId = args.documentId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, leaving the fragment
        // manager to attach the returned root.
        binding = FragmentNationalitySelectionBinding.inflate(layoutInflater)
        // Binding to the view lifecycle lets LiveData expressions in the layout update while the
        // view exists and stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The debounced listener keeps a quick double tap from popping the back stack twice.
        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                findNavController().popBackStack()
            }
        })
        // Each tap builds and shows a new PopupMenu.
        binding.contents.nationalityButton.setOnClickListener {
            showNationalitySelectionMenu()
        }

        // getContentIfNotHandled decides whether this emission navigates. A null result is ignored.
        viewModel.saved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                NationalitySelectionFragmentDirections.actionNationalitySelectionFragmentToDocumentNumberCaptureFragment(
                    args.sender,
                    args.documentId,
                    args.checkId,
                    args.requestId,
                    args.guestToken
                ).also { findNavController().navigate(it) }
            }
        }

        // Like the save event, each interruption is acted on once, and its action is passed on
        // unchanged.
        viewModel.authException.observe(viewLifecycleOwner) { interruptionEvent ->
            interruptionEvent.getContentIfNotHandled()?.let {
                handleAuthInterruption(it.action)
            }
        }
    }

    private fun showNationalitySelectionMenu() {
        val context = requireContext()
        val nationalityButton = binding.contents.nationalityButton
        val popupMenu = PopupMenu(context, nationalityButton)

        // The menu resource is inflated anew for every popup, so the list of choices comes
        // entirely from that resource.
        popupMenu.menuInflater.inflate(R.menu.passport_nationalities, popupMenu.menu)

        // Only two item ids change selectedNationality; any other id leaves the previous value in
        // place, but saveDocument still runs.
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.passport_british -> {
                    viewModel.selectedNationality = NationalitySelectionViewModel.NATIONALITY_ID_BRITISH
                }

                R.id.passport_irish -> {
                    viewModel.selectedNationality = NationalitySelectionViewModel.NATIONALITY_ID_IRISH
                }
            }

            // Saving happens right after the choice; navigation waits for the saved event observed
            // in onViewCreated.
            viewModel.saveDocument()

            // Returning true reports the click as consumed.
            true
        }

        popupMenu.show()
    }
}
