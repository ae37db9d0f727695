/*
 * Tests that the name step persists an edited forename. enterForename opens a new check and
 * replaces the forename only after the loaded value has appeared, so the load cannot overwrite the
 * typed text. One test goes back to intro and in again to see the stored name reloaded. The other
 * marks the device secure, revokes key store authentication and checks that Next shows the
 * biometric prompt, storing and moving on only after it succeeds.
 */
package com.torsarel.precheck.steps.name

import android.app.KeyguardManager
import android.view.View
import android.widget.EditText
import androidkeystore.standin.AndroidKeyStoreProvider
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.navController
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.startCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

class NameStepStorageTest : AppTest() {
    private val service = startCandidateService(candidateRequest("NAME1234"))

    @After
    fun stopService() = service.stop()

    private val MainActivity.forename get() = findViewById<EditText>(R.id.forename_field)

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun MainActivity.waitFor(destination: Int) = idleUntil { navController.currentDestination?.id == destination }

    /** Opens the check and types "Ann" over the forename the request gave. */
    private fun enterForename(): MainActivity = startCheck("NAME1234").apply {
        // Typing before the request's forename arrives could let the load replace "Ann".
        idleUntil { forename.text.toString() == "Jane Mary" }
        forename.setText("Ann")
    }

    @Test
    fun storedNameShowsWhenTheStepIsOpenedAgain() {
        val activity = enterForename()
        activity.click(R.id.next_button)
        activity.waitFor(R.id.contactNumberStepFragment)
        // Back on the contact step returns to the name step, and Back again leaves for intro.
        activity.click(R.id.back_button)
        activity.waitFor(R.id.nameCaptureStepFragment)
        activity.click(R.id.back_button)
        activity.waitFor(R.id.introFragment)
        // Next on the intro loads the stored check into a new name step.
        activity.click(R.id.next_button)
        activity.waitFor(R.id.nameCaptureStepFragment)
        idleUntil { activity.forename.text.toString() == "Ann" }
    }

    @Test
    fun nextAfterTheKeyLapsedAsksToAuthenticateThenStoresAndAdvances() {
        val app = RuntimeEnvironment.getApplication()
        // The keyguard reports a secure device before the check is opened.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        val activity = enterForename()
        // Authentication is revoked only after the step has loaded, so only the save triggered by
        // Next runs with the lapsed key.
        AndroidKeyStoreProvider.revokeAuthentication()
        activity.click(R.id.next_button)
        idleUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertEquals(app.getString(R.string.local_auth_title), ShadowBiometricPrompt.getCurrentPrompt()?.title)

        // The user authenticates: the key store records it and the prompt reports success.
        AndroidKeyStoreProvider.authenticated()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        activity.waitFor(R.id.contactNumberStepFragment)
        // The forename is stored only once the prompt has succeeded, and the step then moves on to
        // contact number.
        assertEquals("Ann", RealmService.fetchRealm().where(PrecheckEntity::class.java).findFirst()!!.forename)
    }
}
