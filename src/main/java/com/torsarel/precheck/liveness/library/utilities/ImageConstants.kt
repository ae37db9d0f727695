/*
 * Limits for output images: longest side in pixels, and JPEG quality (0–100).
 */
package com.torsarel.precheck.liveness.library.utilities

const val maxImageDimension = 2048
const val jpegCompressionQuality = 60
