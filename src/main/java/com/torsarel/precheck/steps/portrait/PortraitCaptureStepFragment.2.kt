package com.torsarel.precheck.steps.portrait

/**
 * These are plain string keys; writer and reader must use the same constant.
 */
private const val KEY_CAPTURED_IMAGE_FILENAME = "livenessImageFilename"
private const val KEY_LIVENESS_SKIPPED = "livenessSkipped"
private const val DIRECTORY_LIVENESS = "liveness"
