/*
 * Helpers for the camera permission and for detecting a front-facing camera.
 * requestCameraPermissions uses cameraPermissionRequired to decide its path: when the permission
 * is missing it first shows an explanatory dialog whose OK button fires the caller's launcher, and
 * otherwise it fires the launcher directly. The caller registers the launcher and handles its
 * result.
 */
package com.torsarel.precheck.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsarel.precheck.R

/**
 * True when the CAMERA permission is not currently granted, so true means a request is still
 * needed.
 */
fun cameraPermissionRequired(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.CAMERA
    ) != PackageManager.PERMISSION_GRANTED
}

fun requestCameraPermissions(activity: Activity, launcher: ActivityResultLauncher<String>) {
    if (cameraPermissionRequired(activity)) {
        showCameraPermissionInfoDialog(activity, launcher)
    } else {
        launcher.launch(Manifest.permission.CAMERA)
    }
}

/**
 * The dialog's OK button launches the permission request before dismissing the dialog, so the
 * system prompt opens only after the user acknowledges the explanation.
 */
fun showCameraPermissionInfoDialog(activity: Activity, launcher: ActivityResultLauncher<String>) {
    val dialogBuilder = MaterialAlertDialogBuilder(activity)
    dialogBuilder
        .setTitle(activity.getString(R.string.permission_camera_required_title))
        .setMessage(activity.getString(R.string.permission_camera_required_message))
        .setPositiveButton(R.string.ok) { dialog, _ ->
            launcher.launch(Manifest.permission.CAMERA)
            dialog.dismiss()
        }
        .show()
}

/**
 * Returns true as soon as any camera reports a front-facing lens; a device with no cameras gives
 * false.
 */
fun hasFrontCamera(context: Context): Boolean {
    val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    val cameraList = cameraManager.cameraIdList

    return cameraList.any {
        val cameraCharacteristics = cameraManager.getCameraCharacteristics(it)
        // LENS_FACING can be null for a camera, and a null never equals LENS_FACING_FRONT, so that
        // camera does not count.
        val orientation = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)
        orientation == CameraCharacteristics.LENS_FACING_FRONT
    }
}
