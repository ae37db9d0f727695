// Stand-in for ML Kit face detection, written for this project: ML Kit is not served here, so the
// app compiles against this small replacement, which has only the members the app calls.
//
// It does NOT detect real, photographed faces. It reads the frame's pixels and finds faces only in
// the synthetic picture below, which tests draw; nothing is canned, every answer comes from the
// pixels.
//
// THE PICTURE
// - Pixels: plane 0 (luminance) of the image, 8-bit unsigned; pixel (x, y) of the stored frame is
//   planes[0].buffer[y * rowStride + x * pixelStride] (absolute index, buffer position ignored),
//   for x < image.width, y < image.height. The image format is not checked; other planes are not
//   read. A pixel is bright when its luma is >= 128, dark otherwise: draw dark things with luma
//   0..63 and bright things with 192..255.
// - Rotation: the frame is first turned upright by rotating it clockwise by rotationDegrees (0, 90,
//   180 or 270, as given to InputImage.fromMediaImage). Everything below (left, right, up, down,
//   widths) is in the upright picture. To test rotation, draw the upright picture and store it
//   rotated counter-clockwise by that many degrees.
// - Background: dark.
// - Face: a bright region (4-connected: pixels touching by a side) whose bounding-box width is at
//   least minFaceSize x the upright picture's width; narrower bright regions are ignored. Each such
//   region is one face, so faces must not touch each other. Draw a filled ellipse or rectangle.
//   Let L, T, W, H be the face's bounding box (left, top, width, height) and, for a point (px, py),
//   u = (px - L) / W and v = (py - T) / H (pixel centres at +0.5).
// - Features: dark regions wholly enclosed by one face (not touching the image's border, nor any
//   other face). Draw them as filled dark rectangles or ellipses clear of the face's edge. A
//   feature's position is its centroid.
//   * Eyes: features with v < 0.5. One with u < 0.5 is the eye on the image's left, which ML Kit
//     calls the subject's RIGHT eye (rightEyeOpenProbability); u >= 0.5 is the subject's LEFT eye
//     (leftEyeOpenProbability). If a side has several, the one with most pixels counts.
//     With r = its bounding-box height / width, openness = 0.05 + 0.9 x clamp((r - 0.25) / 0.25, 0,
//     1): a dark square or circle (r = 1) is open, 0.95; a horizontal line at most a quarter as
//     tall as it is wide is closed, 0.05; no eye on that side is closed, 0.05. (The app counts
//     < 0.2, i.e. r < ~0.29, as closed.) Null for both eyes unless CLASSIFICATION_MODE_ALL is set.
//   * Nose: the largest feature with v >= 0.5, at (u, v).
//     headEulerAngleY = 120 x (u - 0.5): a nose toward the image's RIGHT gives a positive angle,
//     which (as in ML Kit) is a face turned to the camera's right, i.e. to its own left; the app
//     reads > 15 as looking left, < -15 as looking right.
//     headEulerAngleX = 120 x (0.65 - v): level at v = 0.65, positive (facing up) when the nose is
//     higher; the app reads > 8 as up, < -8 as down. Both are clamped to +-90; no nose gives 0, 0.
// Example, 640 x 480, rotation 0, minFaceSize 0.1: background luma 16; face ellipse luma 230 with
// box L=220, T=110, W=200, H=260; eyes 30 x 30 squares, luma 16, centred at u = 0.3 and 0.7,
// v = 0.38 (a closed eye: 30 wide, 4 tall); nose 24 x 24 centred at u = 0.5, v = 0.65 for a level
// face, u = 0.75 for Y = +30 (app: looking left), u = 0.25 for Y = -30 (app: looking right),
// v = 0.55 for X = +12 (up), v = 0.75 for X = -12 (down). Faces are listed top to bottom, then left
// to right, by their topmost pixel.
package com.google.mlkit.vision.face

import java.nio.ByteBuffer

private const val CLOSED = 0.05f
private const val OPEN = 0.95f

/** A 4-connected region of bright or dark pixels in the upright picture. */
private class Blob(val bright: Boolean) {
    var minX = Int.MAX_VALUE; var minY = Int.MAX_VALUE; var maxX = -1; var maxY = -1
    var count = 0; var sumX = 0L; var sumY = 0L
    var touchesBorder = false
    var isFace = false
    /** For a dark blob: id of the one face it touches, -1 for none, -2 for several. */
    var encloser = -1

    val width get() = maxX - minX + 1
    val height get() = maxY - minY + 1
    val cx get() = sumX.toFloat() / count + 0.5f
    val cy get() = sumY.toFloat() / count + 0.5f

    fun add(x: Int, y: Int) {
        if (x < minX) minX = x; if (x > maxX) maxX = x
        if (y < minY) minY = y; if (y > maxY) maxY = y
        count++; sumX += x; sumY += y
    }
}

/** Finds the faces of the picture described above in a luminance plane. */
internal fun findFaces(
    luma: ByteBuffer, width: Int, height: Int, rowStride: Int, pixelStride: Int,
    rotationDegrees: Int, minFaceSize: Float, classify: Boolean,
): List<Face> {
    require(width > 0 && height > 0 && pixelStride > 0 && rowStride >= (width - 1) * pixelStride + 1) {
        "Bad luminance plane: ${width}x$height, rowStride $rowStride, pixelStride $pixelStride"
    }
    require(luma.limit() >= (height - 1) * rowStride + (width - 1) * pixelStride + 1) {
        "Luminance plane of ${luma.limit()} bytes is too small for ${width}x$height"
    }
    val upright = rotationDegrees % 180 == 0
    val w = if (upright) width else height
    val h = if (upright) height else width
    val n = w * h
    val bright = BooleanArray(n)
    for (y in 0 until height) for (x in 0 until width) {
        // Index of (x, y) once the frame is turned clockwise by the rotation.
        val upIndex = when (rotationDegrees) {
            0 -> y * w + x
            90 -> x * w + (height - 1 - y)
            180 -> (height - 1 - y) * w + (width - 1 - x)
            270 -> (width - 1 - x) * w + y
            else -> throw IllegalArgumentException("Invalid rotation $rotationDegrees")
        }
        bright[upIndex] = (luma.get(y * rowStride + x * pixelStride).toInt() and 0xFF) >= 128
    }

    // Label bright regions first, so that each dark region can note which face it touches.
    val label = IntArray(n) { -1 }
    val blobs = ArrayList<Blob>()
    val stack = IntArray(n)
    for (wantBright in booleanArrayOf(true, false)) {
        if (!wantBright) blobs.forEach { it.isFace = it.width >= minFaceSize * w }
        for (start in 0 until n) {
            if (label[start] >= 0 || bright[start] != wantBright) continue
            val id = blobs.size
            val blob = Blob(wantBright).also { blobs.add(it) }
            var sp = 0
            label[start] = id
            stack[sp++] = start
            fun visit(q: Int) {
                if (bright[q] == wantBright) {
                    if (label[q] < 0) { label[q] = id; stack[sp++] = q }
                } else if (!wantBright && blobs[label[q]].isFace && blob.encloser != label[q]) {
                    blob.encloser = if (blob.encloser == -1) label[q] else -2
                }
            }
            while (sp > 0) {
                val p = stack[--sp]
                val x = p % w
                val y = p / w
                blob.add(x, y)
                if (x == 0 || y == 0 || x == w - 1 || y == h - 1) blob.touchesBorder = true
                if (x > 0) visit(p - 1)
                if (x < w - 1) visit(p + 1)
                if (y > 0) visit(p - w)
                if (y < h - 1) visit(p + w)
            }
        }
    }

    val features = blobs.filter { !it.bright && !it.touchesBorder && it.encloser >= 0 }.groupBy { it.encloser }
    return blobs.indices.filter { blobs[it].isFace }.map { describe(blobs[it], features[it].orEmpty(), classify) }
}

private fun describe(face: Blob, features: List<Blob>, classify: Boolean): Face {
    fun u(b: Blob) = (b.cx - face.minX) / face.width
    fun v(b: Blob) = (b.cy - face.minY) / face.height
    val (eyes, lower) = features.partition { v(it) < 0.5f }
    fun openness(onImageLeft: Boolean): Float? {
        if (!classify) return null
        val eye = eyes.filter { (u(it) < 0.5f) == onImageLeft }.maxByOrNull { it.count } ?: return CLOSED
        val r = eye.height.toFloat() / eye.width
        return CLOSED + (OPEN - CLOSED) * ((r - 0.25f) / 0.25f).coerceIn(0f, 1f)
    }
    val nose = lower.maxByOrNull { it.count }
    val yaw = if (nose == null) 0f else 120f * (u(nose) - 0.5f)
    val pitch = if (nose == null) 0f else 120f * (0.65f - v(nose))
    return Face(
        leftEyeOpenProbability = openness(onImageLeft = false),
        rightEyeOpenProbability = openness(onImageLeft = true),
        headEulerAngleX = pitch.coerceIn(-90f, 90f),
        headEulerAngleY = yaw.coerceIn(-90f, 90f),
        left = face.minX, top = face.minY, right = face.maxX + 1, bottom = face.maxY + 1,
    )
}
