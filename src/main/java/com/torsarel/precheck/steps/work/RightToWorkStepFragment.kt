/*
 * Shows one precheck step that reports whether a right-to-work document has been added, and lets
 * the user add or edit it, go back, or continue. onCreate copies the navigation arguments through
 * putArgs and builds the RightToWorkViewModel from checkId, requestId and guestToken. onCreateView
 * binds the layout to that model, and onViewCreated wires the buttons and observers before asking
 * the model to fill the form. From then on the view model drives the screen through LiveData: the
 * document item switches the row between its added and required looks, while one-shot events raise
 * error dialogs, open the overview, or pass auth interruptions on.
 */
package com.torsarel.precheck.steps.work

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R
import com.torsarel.precheck.common.extensions.hideKeyboard
import com.torsarel.precheck.common.interfaces.LocalAuthFragment
import com.torsarel.precheck.common.utilities.DebouncedOnClickListener
import com.torsarel.precheck.databinding.RightToWorkStepFragmentBinding
import com.torsarel.precheck.steps.PrecheckStepFragment
import com.torsarel.precheck.steps.PrecheckStepViewModelFactory

open class RightToWorkStepFragment : Fragment(), PrecheckStepFragment,
    LocalAuthFragment<RightToWorkViewModel> {
    /**
     * Set only by putArgs; reading it before onCreate has run throws
     * UninitializedPropertyAccessException, and subclasses can override putArgs to fill it another
     * way.
     */
    protected lateinit var args: RightToWorkStepFragmentArgs
    private val mArgs: RightToWorkStepFragmentArgs by navArgs()
    protected lateinit var binding: RightToWorkStepFragmentBinding

    override lateinit var viewModel: RightToWorkViewModel
    override var biometricPrompt: BiometricPrompt? = null


    override fun putArgs() {
        args = mArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the factory below, which reads args.
        putArgs()

        val viewModelFactory = PrecheckStepViewModelFactory(args.checkId, args.requestId, args.guestToken)
        // The provider is scoped to this fragment, so after a configuration change the existing
        // model is returned and the factory arguments are not used again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(RightToWorkViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, and rebuilt each time the fragment's view is
        // recreated.
        binding = RightToWorkStepFragmentBinding.inflate(layoutInflater)
        // Lets data-binding expressions in the layout observe the model's LiveData for as long as
        // the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        addObservers()

        // Called after the observers are attached so that the values it publishes reach the UI.
        viewModel.populateForm()
    }

    protected open fun configureButtons() {
        // Each button routes its clicks through DebouncedOnClickListener's onDebouncedClick.
        binding.nextButton.setOnClickListener(object: DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                advance()
            }
        })

        binding.backButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                navigateBackwards()
            }
        })

        binding.contents.addButton.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // The current destination id is read with !!, so this throws if the controller has
                // no current destination.
                findNavController().navigate(
                    RightToWorkStepFragmentDirections.actionRightToWorkStepFragmentToRightToWork(
                        args.checkId, findNavController().currentDestination!!.id, args.requestId, args.guestToken
                    )
                )
            }
        })
    }

    protected open fun addObservers() {
        // getContentIfNotHandled makes the dialog show once, even though LiveData redelivers the last
        // value to a recreated view.
        viewModel.rightToWorkItemError.observe(viewLifecycleOwner) { errorEvent -> errorEvent?.getContentIfNotHandled()?.let {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.error)
                .setMessage(it)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, null)
                .show()
        }}

        // Only a true value shows the status view; false or null hides it.
        viewModel.biometricsSkipped.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.contents.biometricStatusView.visibility = View.VISIBLE
                else -> binding.contents.biometricStatusView.visibility = View.GONE
            }
        }

        viewModel.rightToWorkItem.observe(viewLifecycleOwner) { rtwType ->
            val primaryColor = ContextCompat.getColor(requireContext(), R.color.brandPrimary)
            val errorColor = ContextCompat.getColor(requireContext(), R.color.warning)

            // A non-null item gives Edit, a primary-tinted check icon and the added text; null
            // gives Add, a warning-tinted document icon and the instruction text.
            rtwType?.let {
                binding.contents.addButton.text = getString(R.string.edit)
                binding.contents.r2wTitleTextView.text = getString(R.string.document_added)
                ImageViewCompat.setImageTintList(binding.contents.rowIconImageView, ColorStateList.valueOf(primaryColor))
                binding.contents.rowIconImageView.setImageResource(R.drawable.baseline_check_circle_black_24)
                binding.contents.descriptionTextView.text = getString(R.string.right_to_work_step_doc_added)

            } ?: run {
                binding.contents.addButton.text = getString(R.string.add)
                binding.contents.r2wTitleTextView.text = getString(R.string.document_required)
                ImageViewCompat.setImageTintList(binding.contents.rowIconImageView, ColorStateList.valueOf(errorColor))
                binding.contents.rowIconImageView.setImageResource(R.drawable.baseline_description_black_24)
                binding.contents.descriptionTextView.text = getString(R.string.right_to_work_step_instruction)
            }

            // With an item present, its resourceDisplayName string is placed into
            // doc_type_provided; with none, the subtitle falls back to no_rtw_status.
            binding.contents.subtitleTextView.text =
                rtwType?.let { String.format(getString(R.string.doc_type_provided), getString(it.resourceDisplayName)) } ?:
                getString(R.string.no_rtw_status)
        }

        // Consumed once, so a recreated view that receives the last event again does not repeat
        // the navigation.
        viewModel.navigateForwards.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(RightToWorkStepFragmentDirections.actionRightToWorkFragmentToOverviewFragment(
                    args.checkId, args.requestId, args.guestToken
                ))
            }
        }

        viewModel.authException.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let {
            // The interruption's action goes to LocalAuthFragment's handleAuthInterruption.
            handleAuthInterruption(it.action)
        }}
    }

    override fun advance() {
        // The keyboard is hidden before the model's advance, which can lead to navigation away
        // from this screen.
        hideKeyboard()
        viewModel.advance()
    }

    override fun navigateBackwards() {
        findNavController().popBackStack()
    }

    override fun showGuidance() {
        // A dismissable dialog that shows the document capture guidance text.
        val message = getString(R.string.doc_capture_guidance)

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.guidance)
            .setIcon(R.drawable.outline_support_24)
            .setMessage(message)
            .setCancelable(true)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
