/*
 * Builds the navigation requests that leave the review overview screen for seven destinations, and
 * each request carries the same three string arguments. Callers use only the companion factory
 * functions. These return the NavDirections interface and keep the concrete data classes private.
 * Each class pairs a fixed action resource id with a Bundle that it builds from its three
 * properties. The result can be passed to NavController.navigate, which moves to the destination
 * and hands it the values.
 */
package com.torsarel.precheck.steps.review

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsarel.precheck.R

/**
 * The private constructor means no instance of the outer class can exist, so only the companion's
 * factory functions are reachable.
 */
class ReviewFragmentDirections private constructor() {
  /**
   * Being a data class gives equals and hashCode over the three strings, so two directions built
   * from equal values compare equal. actionId is outside the constructor and so plays no part in
   * equality, but it is fixed for each class.
   */
  private data class ActionOverviewFragmentToNameCaptureEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    /**
     * Navigation resolves this id against the current destination. Calling navigate with it from a
     * destination that lacks this action fails at run time.
     */
    public override val actionId: Int = R.id.action_overviewFragment_to_nameCaptureEditFragment

    /**
     * The getter runs on every read and returns a new Bundle each time, so changes a caller makes
     * to one Bundle never show up in the next.
     */
    public override val arguments: Bundle
      /**
       * This annotation only silences the lint RestrictedApi check on the getter and has no effect
       * at run time.
       */
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The receiving screen must read these exact key strings. If a key is renamed on one side
        // only, the value is missing there and getString returns null.
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * This class matches the name-capture class except for its action id, so any change to the
   * argument set must be made in all seven classes.
   */
  private data class ActionOverviewFragmentToContactNumberEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_overviewFragment_to_contactNumberEditFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToEmailEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_overviewFragment_to_emailEditFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToDateOfBirthEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_overviewFragment_to_dateOfBirthEditFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToPortraitCaptureEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    /**
     * Like the other ids, this must match an action in the navigation graph for the overview
     * destination.
     */
    public override val actionId: Int = R.id.action_overviewFragment_to_portraitCaptureEditFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  private data class ActionOverviewFragmentToRightToWorkEditFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_overviewFragment_to_rightToWorkEditFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * The terms destination receives the same three arguments as the edit screens.
   */
  private data class ActionOverviewFragmentToTermsFragment(
    public val checkId: String,
    public val requestId: String,
    public val guestToken: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_overviewFragment_to_termsFragment

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, so callers depend only on actionId and
   * arguments, not on the private class.
   */
  public companion object {
    /**
     * The values pass through with no checks. For example, an empty guestToken reaches the
     * destination as an empty string in the Bundle.
     */
    public fun actionOverviewFragmentToNameCaptureEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToNameCaptureEditFragment(checkId, requestId,
        guestToken)

    public fun actionOverviewFragmentToContactNumberEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToContactNumberEditFragment(checkId, requestId,
        guestToken)

    public fun actionOverviewFragmentToEmailEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToEmailEditFragment(checkId, requestId, guestToken)

    public fun actionOverviewFragmentToDateOfBirthEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToDateOfBirthEditFragment(checkId, requestId,
        guestToken)

    public fun actionOverviewFragmentToPortraitCaptureEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToPortraitCaptureEditFragment(checkId, requestId,
        guestToken)

    public fun actionOverviewFragmentToRightToWorkEditFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToRightToWorkEditFragment(checkId, requestId,
        guestToken)

    /**
     * This is the only factory whose destination is not one of the edit screens, and it builds its
     * request the same way as the others.
     */
    public fun actionOverviewFragmentToTermsFragment(
      checkId: String,
      requestId: String,
      guestToken: String
    ): NavDirections = ActionOverviewFragmentToTermsFragment(checkId, requestId, guestToken)
  }
}
