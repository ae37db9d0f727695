// Camera stand-in for the tests: the device's cameras, and the frames and stills they would send.
//
// CameraX (core, camera2, lifecycle, view) runs for real: it finds the cameras that addCamera gives
// Robolectric's camera manager, and binds the app's preview, analysis and capture use cases to
// them. Robolectric's camera sessions never produce an image, though, so the stand-in hands the
// app's code what the camera would, where the app receives it: frame() gives a YUV_420_888 frame to
// the ImageAnalysis.Analyzer the app set, still() gives a JPEG still to the
// ImageCapture.OnImageCapturedCallback the app passed to takePicture. Each runs on the executor the
// app gave with it, as CameraX does. Two shadows note the analyzer and the capture callback when
// the app hands them over; takePicture goes no further, as no capture would ever answer it. Tests
// that use the camera extend CameraTest, which installs the shadows.
package com.torsarel.precheck

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.media.Image
import android.util.Size
import androidx.camera.core.FlashState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** Base of the tests that use the camera: installs the stand-in's shadows; no camera until [CameraStandIn.addCamera]. */
@Config(
    shadows = [CameraStandIn.ShadowImageAnalysis::class, CameraStandIn.ShadowImageCapture::class],
    instrumentedPackages = ["androidx.camera.core.ImageAnalysis", "androidx.camera.core.ImageCapture"],
)
abstract class CameraTest : AppTest() {
    /**
     * CameraStandIn is one object for the whole process, so the analyzer and capture callback
     * noted in an earlier test are cleared before this test's app can hand over its own.
     */
    @Before
    fun resetCamera() = CameraStandIn.reset()

    /** CameraX keeps one instance per process; each test's app gets its own, as a new process would. */
    @After
    fun shutDownCameraX() {
        // get() blocks until the shutdown completes, so the next test's app does not receive the
        // instance bound to this test's app.
        ProcessCameraProvider.shutdown().get()
    }
}

/** A plain JPEG picture of [width] x [height], such as a still the camera would take. */
fun jpeg(width: Int, height: Int): ByteArray =
    ByteArrayOutputStream().also { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

/**
 * Connects the shadows, which record what the app hands over, with frame and still, which answer
 * it. It holds one analyzer and at most one pending capture at a time, and reset clears both.
 */
object CameraStandIn {
    // Set by ShadowImageAnalysis.setAnalyzer, and a later setAnalyzer replaces it, so frame always
    // goes to the analyzer the app set most recently.
    private var analysis: Pair<Executor, ImageAnalysis.Analyzer>? = null
    // Set by ShadowImageCapture.takePicture and cleared by still, so each still answers one
    // takePicture. A second takePicture made before still replaces the first callback, and that
    // first callback is never answered.
    private var capture: Pair<Executor, ImageCapture.OnImageCapturedCallback>? = null

    fun reset() {
        analysis = null
        capture = null
    }

    /** Gives the device a camera facing [facing] (CameraCharacteristics.LENS_FACING_FRONT or _BACK). */
    fun addCamera(facing: Int) {
        // Each camera offers both 640x480 and 320x240 in all three formats, so the app's preview,
        // analysis and capture use cases can each find a size.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // Internal formats: 0x21 BLOB (JPEG), 0x22 implementation defined (preview), 0x23 YUV_420_888.
        for (format in 0x21..0x23) for (size in listOf(Size(640, 480), Size(320, 240))) sizes.addOutputSize(format, size)
        // Any facing other than LENS_FACING_FRONT, external cameras included, gets the back
        // camera's 90 degree sensor orientation.
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, facing)
            set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraCharacteristics.LENS_FACING_FRONT) 270 else 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The new camera's id is the number of cameras already registered. The first camera gets
        // "0" and the second "1", so ids stay unique as long as cameras are only ever added.
        shadowOf(manager).addCamera(manager.cameraIdList.size.toString(), characteristics)
    }

    /**
     * Runs the main looper until the viewfinder (the PreviewView view_finder) in [activity] shows
     * a camera's preview, as a user waits for it before taking a picture.
     */
    fun awaitPreview(activity: Activity) = idleUntil { (activity.findViewById<PreviewView>(R.id.view_finder)?.childCount ?: 0) > 0 }

    /**
     * Hands the analyzer the app set a [width] x [height] YUV_420_888 frame whose luma plane is
     * [luma] (row after row, one byte a pixel; chroma is grey), then runs the main looper until the
     * app closes the frame.
     */
    fun frame(width: Int, height: Int, luma: ByteArray, rotationDegrees: Int = 0) {
        // Frames can only go to an analyzer, so this waits until the app has set one.
        idleUntil { analysis != null }
        val (executor, analyzer) = analysis!!
        // Each chroma plane is half the width by half the height, with sizes rounded down. A
        // 640x480 frame gets 320 * 240 = 76800 bytes per plane. Every byte is 128, the neutral
        // chroma value.
        val chroma = ByteArray(width / 2 * (height / 2)) { 128.toByte() }
        // The V plane gets its own copy, so U and V never share a buffer. The luma row stride is
        // the width, so luma is expected to hold width * height bytes.
        val frame = CameraImage(ImageFormat.YUV_420_888, width, height, rotationDegrees, luma to width, chroma to width / 2, chroma.copyOf() to width / 2)
        // The analyzer runs on the app's executor, as CameraX would run it, not on the test
        // thread. With a main-thread executor it runs only when idleUntil idles the looper.
        executor.execute { analyzer.analyze(frame) }
        // Returns only after the app closes the frame, so no two frames are ever open at once. An
        // app that never closes a frame fails the test after 10 s.
        idleUntil { frame.closed }
    }

    /**
     * Answers the app's takePicture, once it has asked, with the JPEG [jpeg] as the still, then
     * runs the main looper until the app closes the still.
     */
    fun still(jpeg: ByteArray, rotationDegrees: Int = 0) {
        idleUntil { capture != null }
        val (executor, callback) = capture!!
        // Cleared before answering, so a second still waits for the app's next takePicture instead
        // of answering the same one twice.
        capture = null
        // inJustDecodeBounds reads only the JPEG header into outWidth and outHeight without
        // decoding the pixels, so the still reports the picture's real size.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, bounds)
        // A JPEG is a single plane with row stride 0. CameraImage turns that into a pixel stride
        // of 0 as well.
        val still = CameraImage(ImageFormat.JPEG, bounds.outWidth, bounds.outHeight, rotationDegrees, jpeg to 0)
        executor.execute { callback.onCaptureSuccess(still) }
        idleUntil { still.closed }
    }

    /** A picture from the camera: an android.media.Image over the given planes (bytes, row stride), as an ImageProxy. */
    private class CameraImage(
        private val imageFormat: Int, private val imageWidth: Int, private val imageHeight: Int, rotationDegrees: Int,
        vararg planes: Pair<ByteArray, Int>,
    ) : ImageProxy {
        /**
         * Volatile because close may run on the app's executor thread while idleUntil polls this
         * flag from the test thread.
         */
        @Volatile var closed = false
        private var crop = Rect(0, 0, imageWidth, imageHeight)
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, rotationDegrees, Matrix(), FlashState.UNKNOWN)
        /**
         * Each (bytes, row stride) pair becomes a plane over one ByteBuffer made here. Every
         * getBuffer call returns that same buffer, so a read advances its position for later
         * readers.
         */
        private val imagePlanes = planes.map { (bytes, stride) ->
            val data = ByteBuffer.wrap(bytes)
            object : Image.Plane() {
                override fun getRowStride() = stride
                // A stride of 0 marks the JPEG's single plane. Every YUV plane here packs one byte
                // per sample, hence a pixel stride of 1.
                override fun getPixelStride() = if (stride == 0) 0 else 1
                override fun getBuffer(): ByteBuffer = data
            }
        }.toTypedArray<Image.Plane>()
        /**
         * Returned by getImage for code that works on the media image. Its close does nothing, so
         * only ImageProxy.close marks the picture closed.
         */
        private val mediaImage = object : Image() {
            override fun getFormat() = imageFormat
            override fun getWidth() = imageWidth
            override fun getHeight() = imageHeight
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = imagePlanes
            override fun close() {}
        }

        override fun close() { closed = true }
        override fun getCropRect() = crop
        /**
         * A null rect resets the crop to the whole picture.
         */
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, imageWidth, imageHeight) }
        override fun getFormat() = imageFormat
        override fun getHeight() = imageHeight
        override fun getWidth() = imageWidth
        /**
         * Builds new PlaneProxy wrappers on every call. They read the same Image.Plane objects, so
         * the proxy and the media image share buffer positions.
         */
        override fun getPlanes() = imagePlanes.map { plane ->
            object : ImageProxy.PlaneProxy {
                override fun getRowStride() = plane.rowStride
                override fun getPixelStride() = plane.pixelStride
                override fun getBuffer() = plane.buffer
            }
        }.toTypedArray<ImageProxy.PlaneProxy>()
        override fun getImageInfo(): ImageInfo = info
        override fun getImage(): Image = mediaImage
    }

    /** Notes the analyzer the app sets, and sets it on the real ImageAnalysis. */
    @Implements(value = ImageAnalysis::class, isInAndroidSdk = false)
    class ShadowImageAnalysis {
        @RealObject
        private lateinit var realAnalysis: ImageAnalysis

        /**
         * Replaces setAnalyzer on the instrumented ImageAnalysis. The real method still runs
         * through the reflector, so CameraX's own analyzer state is set as usual.
         */
        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            analysis = executor to analyzer
            reflector(AnalysisReflector::class.java, realAnalysis).setAnalyzer(executor, analyzer)
        }

        @ForType(ImageAnalysis::class)
        interface AnalysisReflector {
            @Direct
            fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer)
        }
    }

    /** Notes the callback the app passes to take a still; the still comes from [still]. */
    @Implements(value = ImageCapture::class, isInAndroidSdk = false)
    class ShadowImageCapture {
        /**
         * Only records the executor and callback. The real takePicture never runs, so no capture
         * request is made.
         */
        @Implementation
        fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
            capture = executor to callback
        }
    }
}
