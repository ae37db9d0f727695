/*
 * Supplies the navigation action from this screen to the camera capture screen, which carries no
 * arguments; the private constructor leaves only the companion factory.
 */
package com.torsarel.precheck.steps.work.misc

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

class MiscDocumentCaptureFragmentDirections private constructor() {
  companion object {
    fun actionMiscDocumentCaptureFragmentToCameraCaptureFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_miscDocumentCaptureFragment_to_cameraCaptureFragment)
  }
}
