package com.torsarel.precheck.liveness.library.viewmodels

import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torsarel.precheck.liveness.library.R
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.liveness.library.exceptions.MultipleFacesException
import com.torsarel.precheck.liveness.library.exceptions.NoFaceException
import com.torsarel.precheck.liveness.library.model.ActionRequestType
import com.torsarel.precheck.liveness.library.model.DetectedFace
import com.torsarel.precheck.liveness.library.model.FacialAnalysisResult
import com.torsarel.precheck.liveness.library.services.FaceAnalyser
import com.torsarel.precheck.liveness.library.services.FaceAnalyserListener

/**
 * Runs the liveness challenge: the face must first be centered for TARGET_ACTION_COUNT results,
 * then each required action must match for TARGET_ACTION_COUNT results, and livenessComplete is
 * posted 3000 ms after the last one.
 */
internal class LivenessViewModel : ViewModel(), FaceAnalyserListener {

    private companion object {
        // Maximum number of actions that will be required
        const val CHALLENGE_ACTION_LIMIT = 2

        // Minimum number of times an action must be detected before
        // it is marked as valid.
        const val TARGET_ACTION_COUNT = 8
    }

    private var stopped = false
    private var centered = false
    var skipped = false

    var analyzer = FaceAnalyser(this)
    /**
     * Chosen once per view model as CHALLENGE_ACTION_LIMIT distinct actions in random order, so
     * with the four enum values the user gets 2 of 4.
     */
    private val requiredActions = ActionRequestType.values().toMutableList().shuffled().take(CHALLENGE_ACTION_LIMIT)

    var currentStatusMessage: MutableLiveData<Int?> = MutableLiveData(null)
    var errorMessage: MutableLiveData<Int?> = MutableLiveData(null)
    var busy: MutableLiveData<Boolean> = MutableLiveData(false)

    private var currentActionCount = 0
    private var currentCenterCount = 0

    private val completeActions: MutableList<ActionRequestType> = mutableListOf()
    var livenessComplete: MutableLiveData<Boolean> = MutableLiveData(false)

    fun skipLiveness() {
        skipped = true
        // Setting stopped makes updateFromResult ignore every later analysis result, so only the
        // delayed completion below follows.
        stopped = true
        currentStatusMessage.postValue(R.string.liveness_skipped)

        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
                                livenessComplete.postValue(true)
                            }, 3000)
    }

    override fun analysisComplete(result: FacialAnalysisResult) {
        updateFromResult(result)
    }

    private fun updateFromResult(analysisResult: FacialAnalysisResult) {

        Log.d(TAG, "Updating view model from result.")

        // Don't accept any further analysis after the process is stopped.
        if (stopped) {
            return
        }

        // Uses the counts left by earlier results, before this one updates them; busy is true
        // mid-action or while centering is between 1 and 7 of 8.
        if (currentActionCount > 0 || (currentCenterCount > 0 && currentCenterCount != TARGET_ACTION_COUNT)) {
            busy.postValue(true)
        }
        else {
            busy.postValue(false)
        }

        try {
            validateResult(analysisResult)
            errorMessage.postValue(null)
        }

        // The number of faces detected is greater than 1.
        catch (e: MultipleFacesException) {
            Log.d(TAG, "Multiple faces were detected, result is not valid.")
            currentStatusMessage.postValue(null)
            errorMessage.postValue(R.string.multiple_faces)

            // A frame with zero or several faces restarts both streaks, so centering and the
            // current action must be built up again from zero.
            currentCenterCount = 0
            currentActionCount = 0

            return
        }

        // The number of faces detected is less than 1.
        catch (e: NoFaceException) {
            Log.d(TAG, "No face was detected, result is not valid.")
            currentStatusMessage.postValue(null)
            errorMessage.postValue(R.string.no_faces)

            currentCenterCount = 0
            currentActionCount = 0

            return
        }

        // All of the validation checks have passed, now acquire the
        // first (and only) face from the result.
        val face = analysisResult.faces.first()

        // Ensure that the user is looking at the camera before any
        // other checks are made.
        if (!centered &&
            !face.lookingLeft &&
            !face.lookingRight &&
            !face.lookingUp &&
            !face.lookingDown) {

            // Increment the center count and mark the user
            // as having centered their face if the target
            // count is reached.
            if (++currentCenterCount >= TARGET_ACTION_COUNT) {
                centered = true
            }
        }

        // If the user has not centered their face yet,
        // instruct them to do so.
        if (!centered) {
            currentStatusMessage.postValue(R.string.center_face)

            Log.d(TAG, face.toString())

            return
        }

        // If the user has completed all of the required actions,
        // mark the capture as complete.
        if (completeActions.size == requiredActions.size) {
            stopped = true
            currentStatusMessage.postValue(

                if (skipped) {
                    R.string.liveness_skipped_capturing

                } else {
                    R.string.liveness_passed_capturing
                }
            )

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                                    livenessComplete.postValue(true)
                                }, 3000)

            return
        }

        // If no current action is found then exit. The
        // viewmodel can not validate the result.
        val currentAction = requiredActions.getOrNull(completeActions.size) ?: return

        // Update the status message with the relevant
        // text for the current action.
        currentStatusMessage.postValue(null)
        currentStatusMessage.postValue(instructionForAction(currentAction))

        // Determine if the current action has been met.
        val currentActionFromResult = actionFromResult(face)
        val actionValid = currentAction == currentActionFromResult

        // The action has passed validation.
        if (actionValid) {
            currentActionCount++
        }

        // Reset the action count if the current action is not
        // detected.
        else if (currentActionFromResult == null) {
            currentCenterCount = 0
            currentActionCount = 0
        }

        // If the action is valid and the target count has been
        // reached then mark the action as complete.
        if (actionValid && currentActionCount >= TARGET_ACTION_COUNT) {
            // After each action the counts reset and centered is cleared, so the user recenters
            // before the next action and before completion.
            completeActions.add(currentAction)

            Log.d(TAG, "Action is valid, getting the next action.")

            val nextAction = requiredActions.getOrNull(completeActions.size)
            if (nextAction != null) {
                Log.d(TAG, "Next action found, updating instruction text.")
                currentActionCount = 0
                currentCenterCount = 0
                centered = false
            }

            // No further actions were found.
            else {
                Log.d(TAG, "No next action could be found, all actions are complete!")
                busy.postValue(false)

                currentActionCount = 0
                currentCenterCount = 0
                centered = false
            }
        }

        else {
            Log.d(TAG, "Action has not yet been detected.")
        }
    }

    /**
     * Returns the action that corresponds with the facial result.
     *
     * @param face The detected face to validate.
     *
     * @return The action that corresponds with the detected face.
     */
    private fun actionFromResult(face: DetectedFace): ActionRequestType? {

        // Determine if the user has closed their left eye.
        if (face.leftEyeClosed) {
            return ActionRequestType.CLOSE_LEFT_EYE
        }

        // Determine if the user has closed their right eye.
        else if (face.rightEyeClosed) {
            return ActionRequestType.CLOSE_RIGHT_EYE
        }

        // Determine if the user is looking left.
        if (face.lookingLeft) {
            return ActionRequestType.LOOK_LEFT
        }

        // Determine if the user is looking right.
        else if (face.lookingRight) {
            return ActionRequestType.LOOK_RIGHT
        }

        return null
    }

    /**
     * Check that a valid single face was found in the image.
     *
     * @param analysisResult The result that will be checked against the requirements.
     */
    @Throws(
        MultipleFacesException::class,
        NoFaceException::class
    )
    private fun validateResult(analysisResult: FacialAnalysisResult) {

        // The number of faces detected is greater than 1.
        if (analysisResult.faces.size > 1) {
            throw MultipleFacesException()
        }

        // The number of faces detected is less than 1.
        if (analysisResult.faces.isEmpty()) {
            throw NoFaceException()
        }
    }

    /**
     * The when must stay exhaustive; a new ActionRequestType also needs a mapping in
     * actionFromResult or it can never be completed.
     */
    private fun instructionForAction(actionRequestType: ActionRequestType): Int {
        return when(actionRequestType) {
            ActionRequestType.CLOSE_LEFT_EYE -> {
                R.string.close_eye_left
            }

            ActionRequestType.CLOSE_RIGHT_EYE -> {
                R.string.close_eye_right
            }

            ActionRequestType.LOOK_LEFT -> {
                R.string.look_left
            }

            ActionRequestType.LOOK_RIGHT -> {
                R.string.look_right
            }
        }
    }
}
