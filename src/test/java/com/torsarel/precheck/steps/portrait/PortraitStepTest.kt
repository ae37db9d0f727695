/*
 * Tests the portrait step in four situations: liveness with the front camera, assisted capture
 * with only a rear camera, image upload when camera permission is refused, and editing from
 * review. Frames are synthetic luma images from picture, fed one at a time through
 * CameraStandIn.frame so each change of instruction can be asserted between frames. A still JPEG
 * from jpeg completes a capture. The liveness tests read the instruction on screen, answer with
 * the matching frames from actions, and check what was stored on the check. The frame counts used
 * show that each state needs eight matching frames in a row.
 */
package com.torsarel.precheck.steps.portrait

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK
import android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torsarel.precheck.CameraStandIn
import com.torsarel.precheck.CameraTest
import com.torsarel.precheck.MainActivity
import com.torsarel.precheck.R
import com.torsarel.precheck.candidateRequest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import com.torsarel.precheck.idleUntil
import com.torsarel.precheck.jpeg
import com.torsarel.precheck.navController
import com.torsarel.precheck.startCandidateService
import com.torsarel.precheck.startCheck
import io.realm.kotlin.where
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Every frame and picture uses this size, and CameraStandIn.frame is given the same values.
 */
private const val W = 160
private const val H = 120

/**
 * A W x H frame drawn as the face detection stand-in (FaceFinder.kt) reads it: for each left edge
 * in [faces], a bright 50 x 70 face with dark eyes at u = 0.3 and 0.7 (a closed one is a thin line)
 * and a dark nose at u = [nose] (0.75: turned to the user's left, 0.25: to the right).
 */
private fun picture(nose: Float = 0.5f, closedEye: Float? = null, faces: List<Int> = listOf(55)): ByteArray {
    // Every pixel starts at the same dark value that the eyes and nose use.
    val luma = ByteArray(W * H) { 16 }
    fun box(cx: Float, cy: Float, w: Int, h: Int, value: Int) {
        // Fills a w by h rectangle centred on cx, cy in row-major order (y * W + x) with no
        // clipping, so boxes must stay in the frame. Faces at 5 and 100 span 5 to 55 and 100 to
        // 150, inside W = 160.
        for (y in (cy - h / 2f).toInt() until (cy + h / 2f).toInt()) for (x in (cx - w / 2f).toInt() until (cx + w / 2f).toInt()) luma[y * W + x] = value.toByte()
    }
    for (left in faces) {
        box(left + 25f, 60f, 50, 70, 230)
        // The face box runs from y = 25 to 95, so the eyes sit 0.38 of its height down, at y =
        // 51.6. A closed eye is 2 rows tall instead of 8.
        for (u in listOf(0.3f, 0.7f)) box(left + 50 * u, 25 + 70 * 0.38f, 8, if (u == closedEye) 2 else 8, 16)
        // The nose sits 0.65 down, at y = 70.5. For the default left edge of 55 with nose = 0.75,
        // its centre is at x = 92.5.
        box(left + 50 * nose, 25 + 70 * 0.65f, 6, 6, 16)
    }
    return luma
}

private val centred = picture()

/** What a user does for each instruction; the app's left eye is the one on the image's left. */
private val actions = mapOf(
    R.string.look_left to picture(nose = 0.75f),
    R.string.look_right to picture(nose = 0.25f),
    R.string.close_eye_left to picture(closedEye = 0.3f),
    R.string.close_eye_right to picture(closedEye = 0.7f),
)

class PortraitStepTest : CameraTest() {
    private val service = startCandidateService(candidateRequest("FACE1234"))
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @After
    fun stopService() = service.stop()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = activity.findViewById<View>(id).performClick()
    private fun at(destination: Int) = idleUntil { activity.navController.currentDestination?.id == destination }

    /** A new check's portrait step, opened as the date of birth step opens it. */
    private fun openPortraitStep() {
        activity = startCheck("FACE1234")
        val nav = activity.navController
        // The name step's arguments carry the checkId, which stored later reads back.
        nav.navigate(R.id.portraitCaptureStepFragment, nav.getBackStackEntry(R.id.nameCaptureStepFragment).arguments)
        idleUntil { activity.findViewById<View>(R.id.take_photo_button) != null }
    }

    /** Taps Start liveness and the permission dialog's OK, then answers the system's camera permission request. */
    private fun startLiveness(grant: Boolean) {
        click(R.id.take_photo_button)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The permission is read from the activity because no system dialog is shown. The result
        // is then passed to onRequestPermissionsResult by hand, and on grant the app also reports
        // the permission as held.
        val request = shadowOf(activity).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a button of the no-camera dialog, once it shows. */
    private fun noCameraDialog(button: Int) {
        // Matching the no-camera title avoids pressing the earlier permission dialog, which is
        // also an AlertDialog.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == app.getString(R.string.no_camera_title) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [jpeg] in the image picker that the no-camera dialog's Upload image opens. */
    private fun upload(jpeg: ByteArray) {
        // The negative button opens the image picker. The positive button leads to assisted
        // capture, as assistedCaptureTakesThePortraitWithTheRearCamera shows.
        noCameraDialog(DialogInterface.BUTTON_NEGATIVE)
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        val image = Uri.parse("content://media/external/images/media/1")
        // Registering the content uri makes the app's read of the picked image return these bytes,
        // and receiveResult delivers the pick to the activity.
        shadowOf(app.contentResolver).registerInputStreamSupplier(image) { jpeg.inputStream() }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(image))
    }

    private fun instruction() = text(R.id.instruction_text_view)
    // Maps the instruction text back to its action key. It throws when the instruction is not one
    // of the four actions, for example center_face.
    private fun asked(): Int = actions.keys.first { app.getString(it) == instruction() }
    private fun frames(count: Int, luma: ByteArray) = repeat(count) { CameraStandIn.frame(W, H, luma) }

    private fun stored(): PrecheckEntity {
        val checkId = activity.navController.getBackStackEntry(R.id.nameCaptureStepFragment).arguments!!.getString("checkId")
        return RealmService.fetchRealm().also { it.refresh() }.where<PrecheckEntity>().equalTo("checkId", checkId).findFirst()!!
    }

    /** Waits for the portrait step (or [screen]) to show a photo and the liveness row titled [title]. */
    private fun portraitShows(title: Int, screen: Int = R.id.portraitCaptureStepFragment) {
        at(screen)
        // Both a visible photo and the liveness row title are needed, because the title tells
        // passed from skipped.
        idleUntil { activity.findViewById<View>(R.id.photo_image_view)?.visibility == View.VISIBLE && text(R.id.r2w_title_text_view) == app.getString(title) }
    }

    @Test
    fun livenessPassesAndThePortraitIsStored() {
        CameraStandIn.addCamera(LENS_FACING_BACK)
        // With both lenses present, the flow reaches liveness directly. With only the rear camera,
        // the no-camera dialog appears instead.
        CameraStandIn.addCamera(LENS_FACING_FRONT)
        openPortraitStep()
        startLiveness(grant = true)
        at(R.id.livenessFragment)

        // The flow asks for two actions, each preceded by eight centred frames, and eight more
        // centred frames end liveness.
        repeat(2) {
            frames(8, centred)
            frames(8, actions.getValue(asked()))
        }
        frames(8, centred)
        assertEquals(app.getString(R.string.liveness_passed_capturing), instruction())
        // Three seconds of looper time pass before the still is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val preview = activity.findViewById<ImageView>(R.id.capture_preview)
        CameraStandIn.still(jpeg(480, 640))

        portraitShows(R.string.portrait_liveness_passed_title)
        // The preview's bitmap must still be usable after the portrait is shown.
        assertFalse((preview.drawable as BitmapDrawable).bitmap.isRecycled)
        // Exactly one file is left in the private "liveness" directory.
        assertEquals(1, app.getDir("liveness", Context.MODE_PRIVATE).list()!!.size)
        idleUntil { stored().livenessPassed == true && stored().portraitImageData != null }
        click(R.id.next_button)
        at(R.id.rightToWorkStepFragment)
    }

    @Test
    fun livenessRefusesNoFaceTwoFacesAndATurnedFace() {
        CameraStandIn.addCamera(LENS_FACING_FRONT)
        openPortraitStep()
        startLiveness(grant = true)
        at(R.id.livenessFragment)

        // A frame with no bright face gives the no_faces error.
        CameraStandIn.frame(W, H, ByteArray(W * H) { 16 })
        assertEquals(app.getString(R.string.no_faces), text(R.id.error_text_view))
        frames(7, centred)
        CameraStandIn.frame(W, H, picture(faces = listOf(5, 100)))
        assertEquals(app.getString(R.string.multiple_faces), text(R.id.error_text_view))
        // The count of centred frames started again, and a turned face does not add to it.
        frames(1, centred)
        frames(8, actions.getValue(R.string.look_left))
        assertEquals("", text(R.id.error_text_view))
        assertEquals(app.getString(R.string.center_face), instruction())

        assertEquals(R.id.livenessFragment, activity.navController.currentDestination?.id)
        // Nothing is written to the check while liveness is unfinished.
        assertNull(stored().portraitImageData)
        assertNull(stored().livenessPassed)
    }

    @Test
    fun withoutCameraPermissionAnUploadedImageIsStoredWithLivenessSkipped() {
        openPortraitStep()
        startLiveness(grant = false)
        // With permission refused, Upload image is the only way to a portrait, and the check
        // records liveness as skipped.
        upload(jpeg(300, 400))

        portraitShows(R.string.portrait_liveness_skipped_title)
        idleUntil { stored().livenessPassed == false && stored().portraitImageData != null }
    }

    @Test
    fun assistedCaptureTakesThePortraitWithTheRearCamera() {
        CameraStandIn.addCamera(LENS_FACING_BACK)
        openPortraitStep()
        startLiveness(grant = true)
        noCameraDialog(DialogInterface.BUTTON_POSITIVE)
        at(R.id.assistedCaptureFragment)

        // The preview must be running before capture is pressed. The still is 640 by 480 and comes
        // with a 90 degree rotation.
        CameraStandIn.awaitPreview(activity)
        click(R.id.capture_button)
        CameraStandIn.still(jpeg(640, 480), rotationDegrees = 90)
        idleUntil { activity.findViewById<View>(R.id.capture_preview_container).visibility == View.VISIBLE }
        click(R.id.use_button)

        portraitShows(R.string.portrait_liveness_skipped_title)
        idleUntil { stored().livenessPassed == false && stored().portraitImageData != null }
    }

    @Test
    fun editFromReviewSavesARetakeOrCancelsBackToThePreviousPortrait() {
        openPortraitStep()
        val check = stored()
        // Seeds a 300-wide portrait marked as liveness passed, so each retake can be told apart by
        // its width.
        RealmService.fetchRealm().executeTransaction { check.portraitImageData = jpeg(300, 400); check.livenessPassed = true }
        val nav = activity.navController
        nav.navigate(R.id.overviewFragment, nav.getBackStackEntry(R.id.nameCaptureStepFragment).arguments)
        // Decodes only the bounds, which is enough to read the stored width.
        fun storedWidth() = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { stored().portraitImageData!!.let { data -> BitmapFactory.decodeByteArray(data, 0, data.size, it) } }.outWidth
        fun retake() {
            at(R.id.overviewFragment)
            click(R.id.photo_button)
            portraitShows(R.string.portrait_liveness_passed_title, R.id.portraitCaptureEditFragment)
            startLiveness(grant = false)
            upload(jpeg(200, 100))
            portraitShows(R.string.portrait_liveness_skipped_title, R.id.portraitCaptureEditFragment)
            // The edit screen writes the new image while still open, before Save or Cancel is
            // pressed.
            idleUntil { stored().livenessPassed == false && storedWidth() != 300 }
        }

        retake()
        click(R.id.back_button)
        at(R.id.overviewFragment)
        // Cancel puts back the earlier portrait and its passed liveness flag.
        idleUntil { stored().livenessPassed == true && storedWidth() == 300 }

        retake()
        click(R.id.next_button)
        at(R.id.overviewFragment)
        // Save keeps the retake, with liveness recorded as skipped.
        assertEquals(false, stored().livenessPassed)
        assertNotEquals(300, storedWidth())
    }

    @Test
    fun livenessCountsOnlyFramesInARow() {
        CameraStandIn.addCamera(LENS_FACING_FRONT)
        openPortraitStep()
        startLiveness(grant = true)
        at(R.id.livenessFragment)

        frames(7, centred)
        // Seven centred frames are one short, so the instruction does not change until the eighth
        // frame.
        assertEquals(app.getString(R.string.center_face), instruction())
        frames(1, centred)
        val action = asked()
        // A face that does none of the actions starts the count again; another action does not.
        frames(7, actions.getValue(action))
        frames(1, centred)
        frames(7, actions.getValue(action))
        // A different action's frame does not reset the seven, so one more frame of the asked
        // action makes eight and finishes that action.
        frames(1, actions.getValue(actions.keys.first { it != action }))
        assertEquals(app.getString(action), instruction())
        frames(1, actions.getValue(action))
        // Each action done, the face is centred again before the next.
        frames(1, centred)
        assertEquals(app.getString(R.string.center_face), instruction())
    }
}
