/*
 * Reads an electronic passport chip over NFC and returns its raw files as an EMRTDData.
 * startCapture checks that NFC exists and is on, builds a BAC key from the document number and the
 * two dates, and waits in detectTag for a tag. It then hands the tag to processTag, which opens a
 * PassportService, performs BAC and reads the data groups, CVCA, COM and SOD one after another
 * through dataFromDg. The status and progress LiveData fields are shared by these calls and are
 * set with postValue from background threads. stopCapture resets status and turns reader mode off
 * on both success and failure, and most failures reach the caller as BACException or
 * NFCReadException with a text from exceptionMessage.
 */
package com.torsarel.rtw.nfc.services

import android.app.Activity
import android.content.Context
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.TagLostException
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.torsarel.rtw.nfc.model.BACException
import com.torsarel.rtw.nfc.model.EMRTDData
import com.torsarel.rtw.nfc.model.NFCReadException
import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import net.sf.scuba.smartcards.ISO7816
import org.jmrtd.AccessDeniedException
import org.jmrtd.BACDeniedException
import org.jmrtd.BACKey
import org.jmrtd.CardServiceProtocolException
import org.jmrtd.PassportService

/**
 * Needs an Activity rather than a plain Context, because reader mode is turned on and off for that
 * Activity.
 */
class NFCService(private val context: Activity) {

    // Null on a device without NFC hardware, which startCapture reports.
    val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    /**
     * Moves from READY to SEARCHING while waiting for a tag, to READING once a tag is being read,
     * and back to READY in stopCapture.
     */
    var status = MutableLiveData(NFCServiceStatus.READY)

    /**
     * Percentage from 0 to 100. processTag sets it to 8, 16 and 24 during setup and then raises it
     * per file read.
     */
    var progress = MutableLiveData(0)

    /**
     * The two dates go into the BAC key, so they must match the document. Without a matching key,
     * doBAC fails and the caller gets BACException or an access-denied NFCReadException.
     */
    suspend fun startCapture(
        documentNumber: String,
        documentDOB: LocalDate,
        documentExpiry: LocalDate
    ): EMRTDData {
        return withContext(Dispatchers.IO) {
            // The hardware check runs before the enabled check. Passing both guarantees that
            // nfcAdapter is non-null, which detectTag relies on.
            if (!nfcHardwareAvailable(context)) {
                throw NFCReadException("No NFC hardware is present on this device.", null)
            }

            if (!nfcEnabled()) {
                throw NFCReadException("Enable NFC on the device and try again.", null)
            }

            // Formats the dates as yyMMdd, so a birth date of 1990-04-23 becomes "900423".
            val dateOfBirth = dateFormatter.format(documentDOB)
            val expirationDate = dateFormatter.format(documentExpiry)

            status.postValue(NFCServiceStatus.SEARCHING)

            val bacKey = BACKey(
                documentNumber, dateOfBirth, expirationDate
            )

            // Suspends here until a passport or other NFC-A or NFC-B tag is presented. There is no
            // timeout in this method.
            val tag = detectTag()

            val data = try {
                processTag(tag, bacKey)
            } catch (exception: Throwable) {
                // Reader mode is turned off and status is reset before the exception is mapped, so
                // this cleanup also happens when exceptionMessage rethrows an unmatched exception.
                stopCapture()
                // Status word SW_CONDITIONS_NOT_SATISFIED is reported as BACException. Every other
                // failure is wrapped in NFCReadException with a text from exceptionMessage.
                if (exception is CardServiceProtocolException && exception.sw == ISO7816.SW_CONDITIONS_NOT_SATISFIED.toInt()) {
                    throw BACException(exceptionMessage(exception), exception)
                } else {
                    throw NFCReadException(exceptionMessage(exception), exception)
                }
            }
            stopCapture()
            return@withContext data
        }
    }

    /**
     * Relies on startCapture's checks, because nfcAdapter is force-unwrapped below.
     */
    suspend fun detectTag(): Tag {
        return withContext(Dispatchers.IO) {
            // Suspends until the first tag is seen. Reader mode is left on here and is turned off
            // only by stopCapture, so a tag seen again while it is read resumes nothing.
            suspendCoroutine<Tag> { cont ->
                val detected = AtomicBoolean(false)
                // The AtomicBoolean makes the continuation resume once only. Resuming a
                // continuation twice would throw.
                nfcAdapter!!.enableReaderMode(
                    context,
                    { tag ->
                        if (detected.compareAndSet(false, true)) cont.resume(tag)
                    },
                    NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                    Bundle()
                )
            }
        }
    }

    /**
     * disableReaderMode is skipped once the Activity is destroyed, so a late call after the screen
     * is gone only resets status.
     */
    fun stopCapture() {
        status.postValue(NFCServiceStatus.READY)
        if (!context.isDestroyed) {
            nfcAdapter?.disableReaderMode(context)
        }
    }

    /**
     * Clamps only the upper end, so 104 becomes 100 while a negative value would pass through
     * unchanged.
     */
    fun updateProgress(value: Int) {
        val newValue = if (value > 100) 100 else value
        progress.postValue(newValue)
    }

    /**
     * Returns only after every file has been read. withContext waits for the coroutine launched
     * inside it, and an error in that coroutine makes this call throw.
     */
    suspend fun processTag(tag: Tag, bacKey: BACKey): EMRTDData {
        return withContext(Dispatchers.IO) {
            // Fixed progress marks for the three setup stages, taken in order by the iterator. The
            // last one, 24, is also where the per-file progress starts.
            val progressSteps = listOf(8, 16, 24)
            val progressIntervals = progressSteps.iterator()

            status.postValue(NFCServiceStatus.READING)
            val isoDep = IsoDep.get(tag) ?: throw NFCReadException(
                "Error reading tag. The scanned tag may not be a valid passport.", null
            )
            // Gives each exchange with the chip a 500 ms timeout.
            isoDep.timeout = 500
            updateProgress(progressIntervals.next())

            val cardService = CardService.getInstance(isoDep)
            val passportService = PassportService(
                cardService, 256, 223, false, true
            )
            updateProgress(progressIntervals.next())

            // The steps run in a fixed order: open the service, select the passport applet, then
            // do BAC. The file reads after doBAC go through the session it sets up, so reading
            // earlier would fail.
            passportService.open()

            passportService.sendSelectApplet(false)

            passportService.doBAC(bacKey)
            updateProgress(progressIntervals.next())
            // Each task fills one field of EMRTDData, and the list order is the read order: DG1 to
            // DG16, then CVCA, COM and SOD.
            val dataCaptureTasks: List<suspend (data: EMRTDData) -> Unit> = listOf(
                { data: EMRTDData ->
                    data.dg1File =
                        dataFromDg(
                            PassportService.EF_DG1,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg2File =
                        dataFromDg(
                            PassportService.EF_DG2,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg3File =
                        dataFromDg(
                            PassportService.EF_DG3,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg4File =
                        dataFromDg(
                            PassportService.EF_DG4,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg5File =
                        dataFromDg(
                            PassportService.EF_DG5,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg6File =
                        dataFromDg(
                            PassportService.EF_DG6,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg7File =
                        dataFromDg(
                            PassportService.EF_DG7,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg8File =
                        dataFromDg(
                            PassportService.EF_DG8,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg9File =
                        dataFromDg(
                            PassportService.EF_DG9,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg10File =
                        dataFromDg(
                            PassportService.EF_DG10,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg11File =
                        dataFromDg(
                            PassportService.EF_DG11,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg12File =
                        dataFromDg(
                            PassportService.EF_DG12,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg13File =
                        dataFromDg(
                            PassportService.EF_DG13,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg14File =
                        dataFromDg(
                            PassportService.EF_DG14,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg15File =
                        dataFromDg(
                            PassportService.EF_DG15,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.dg16File =
                        dataFromDg(
                            PassportService.EF_DG16,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.cvca =
                        dataFromDg(
                            PassportService.EF_CVCA,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.com =
                        dataFromDg(
                            PassportService.EF_COM,
                            passportService
                        )
                },
                { data: EMRTDData ->
                    data.sod =
                        dataFromDg(
                            PassportService.EF_SOD,
                            passportService
                        )
                }
            )

            // Filled in place by the tasks below and returned once they have all run.
            val data = EMRTDData()

            launch {
                var index = 0

                //Fake progress of 1 per second for the first 10 seconds
                val handler = Handler(Looper.getMainLooper())
                // Adds 1 to whatever progress currently is. Any value set by a finished read
                // replaces these increments: for example, 28 after DG1 may tick to 29, then DG2
                // sets it to 32.
                val fakeIncrementer = Runnable {
                    val progressValue = progress.value
                    if (progressValue != null) {
                        updateProgress(progressValue + 1)
                    }
                }
                // Queues the same Runnable ten times at 1 to 10 seconds. A single removeCallbacks
                // call therefore clears every one still pending.
                for (i in 1..10) {
                    handler.postDelayed(fakeIncrementer, 1000L * i)
                }
                // With 19 tasks, the interval is (100 - 24) / 19 = 4, so progress after task k is
                // 24 + 4k and reaches 100 after the last task.
                val currentProgressStart = progressSteps.last()
                //Spread the remaining progress across the read operations
                val progressInterval =
                    (100 - currentProgressStart) / dataCaptureTasks.size
                try {
                    // Reads happen strictly one after another on the same PassportService. A task
                    // that throws stops the loop, and the remaining fields stay unset.
                    while (index < dataCaptureTasks.size) {
                        val task = dataCaptureTasks[index]
                        task(data)
                        ++index
                        updateProgress(currentProgressStart + progressInterval * index)
                    }
                } finally {
                    // Only pending fake increments are removed, also when a read fails; any that
                    // already ran stay counted.
                    handler.removeCallbacks(fakeIncrementer)
                }
                // Already 100 when the division has no remainder, as with 19 tasks. This call
                // covers the case where integer division would leave progress short.
                updateProgress(100)
            }

            return@withContext data
        }
    }

    /**
     * Returns false when there is no adapter, not only when NFC is switched off.
     */
    fun nfcEnabled(): Boolean {
        return nfcAdapter?.isEnabled == true
    }

    companion object {
        /**
         * Two-digit years are used in the BAC key.
         */
        private val dateFormatter = DateTimeFormatter.ofPattern("yyMMdd")

        /**
         * Asks the platform for a fresh default adapter instead of using the instance field, so it
         * can be called without an NFCService.
         */
        fun nfcHardwareAvailable(context: Context): Boolean {
            return NfcAdapter.getDefaultAdapter(context) != null
        }

        /**
         * Checks run in the order written and the first match decides the text. An exception that
         * matches no branch is rethrown as is, so startCapture then lets it escape unwrapped. The
         * result is nullable because localizedMessage can be null.
         */
        fun exceptionMessage(exception: Throwable): String? {
            return if (exception is AccessDeniedException || exception is BACDeniedException) {
                "Access Denied. Check that the data in the fields matches what appears on the document."
            } else if (exception is CardServiceException) {
                // Separates a tag moved away from the reader from any other card error, which only
                // gets the generic "read-error" text.
                if (exception.cause is TagLostException) {
                    "Error reading document. Tag was lost."
                } else {
                    "read-error"
                }
            } else if (exception is NFCReadException) {
                // Keeps the text of an NFCReadException raised inside processTag, for example the
                // IsoDep failure, so startCapture wraps it again with the same message.
                exception.localizedMessage
            } else {
                when (exception) {
                    is IOException -> "Tag was lost."
                    is NumberFormatException -> "Could not decode MRZ."
                    is SecurityException -> exception.localizedMessage
                    else -> throw exception
                }
            }
        }

        /**
         * Returns the whole file as bytes, or null when the chip reports that the file does not
         * exist or may not be read with the current access. That null lets optional or protected
         * groups be skipped without ending the capture.
         */
        suspend fun dataFromDg(
            dg: Short,
            passportService: PassportService
        ): ByteArray? {
            return withContext(Dispatchers.IO) {
                // A Kotlin anonymous function, so its return leaves only readOperation and not
                // withContext.
                val readOperation = fun(): ByteArray {
                    return passportService.getInputStream(
                        dg, PassportService.DEFAULT_MAX_BLOCKSIZE
                    ).readBytes()
                }

                try {
                    return@withContext readOperation()
                } catch (exception: CardServiceException) {
                    exception.printStackTrace()
                    // Only these two status words give null. Every other card error, and any
                    // IOException below, is printed and rethrown, which stops processTag's read
                    // loop.
                    if (exception.sw == ISO7816.SW_FILE_NOT_FOUND.toInt() || exception.sw == ISO7816.SW_SECURITY_STATUS_NOT_SATISFIED.toInt()) {
                        return@withContext null
                    } else {
                        throw exception
                    }
                } catch (exception: IOException) {
                    exception.printStackTrace()
                    throw exception
                }
            }
        }
    }
}
