/*
 * Tests NFCService.startCapture against EmrtdChip objects. startCapture runs the capture on
 * Dispatchers.IO and wraps its outcome in a Result. capture, on the test thread, waits for reader
 * mode, dispatches the chip's tag and then blocks for that Result. The service is always asked for
 * number 123456789, born 15/03/1990 and expiring 01/07/2031, so a chip built with another number
 * refuses access.
 */
package com.torsarel.rtw.nfc.services

import android.app.Activity
import com.torsarel.precheck.AppTest
import com.torsarel.precheck.idleUntil
import com.torsarel.rtw.nfc.ShadowChipIsoDep
import com.torsarel.rtw.nfc.chipTag
import com.torsarel.rtw.nfc.model.BACException
import com.torsarel.rtw.nfc.model.EMRTDData
import com.torsarel.rtw.nfc.model.NFCReadException
import com.torsarel.rtw.nfc.nfcAdapter
import emrtdchip.standin.EmrtdChip
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.lds.icao.DG1File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@Config(shadows = [ShadowChipIsoDep::class])
class NFCServiceTest : AppTest() {
    private fun service() = NFCService(Robolectric.buildActivity(Activity::class.java).setup().get())

    /**
     * Runs on Dispatchers.IO so the test thread stays free to idle the main looper and dispatch
     * tags while the capture waits; runCatching turns a thrown failure into the Result.
     */
    private fun startCapture(service: NFCService) = CoroutineScope(Dispatchers.IO).async {
        runCatching { service.startCapture("123456789", LocalDate.of(1990, 3, 15), LocalDate.of(2031, 7, 1)) }
    }

    /** Reads [chip], whose tag the phone finds [times] times while reader mode is on. */
    private fun capture(chip: EmrtdChip, times: Int = 1): Result<EMRTDData> {
        val adapter = nfcAdapter()!!
        val read = startCapture(service())
        idleUntil { adapter.isInReaderMode }
        // A new tag for the same chip is created on each repetition, so times = 2 presents the
        // chip twice.
        repeat(times) { adapter.dispatchTagDiscovered(chipTag(chip)) }
        return runBlocking { read.await() }
    }

    @Test
    fun refusedAccessIsBacExceptionAndFilesNotFoundAreAbsent() {
        val refused = capture(EmrtdChip("987654321", "900315", "310701")).exceptionOrNull()
        assertTrue(refused is BACException)
        // The status word the chip answered with stays reachable through the exception's cause.
        assertEquals(0x6985, (refused!!.cause as CardServiceException).sw)

        // The tag leaves the field and comes back while it is read: the read goes on once.
        val data = capture(EmrtdChip("123456789", "900315", "310701"), times = 2).getOrThrow()
        assertEquals("123456789", DG1File(data.dg1File!!.inputStream()).mrzInfo.documentNumber)
        assertNotNull(data.com)
        assertNotNull(data.sod)
        // Files the chip does not have come back as null instead of failing the read.
        assertNull(data.dg3File)
        assertNull(data.cvca)
    }

    @Test
    fun withoutNfcHardwareTheCaptureSaysSo() {
        nfcAdapter(present = false)
        // Without hardware the capture fails on its own, with no tag presented.
        val failure = runBlocking { startCapture(service()).await() }.exceptionOrNull()
        assertTrue(failure is NFCReadException)
        assertEquals("No NFC hardware is present on this device.", failure!!.message)
    }
}
