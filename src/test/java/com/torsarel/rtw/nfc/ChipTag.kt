/*
 * Test helpers for NFC. chipTag builds a mock tag and, when given a chip, records it in
 * ShadowChipIsoDep.chips, so that IsoDep.transceive on that tag is answered by the chip.
 * nfcAdapter sets, through Robolectric shadows, whether NFC hardware exists and whether the
 * adapter is on, and returns the shadow adapter.
 */
package com.torsarel.rtw.nfc

import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import emrtdchip.standin.EmrtdChip
import java.util.WeakHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * IsoDep of a tag from [chipTag]: its commands go to the tag's chip stand-in. Tests that read a
 * chip name it in `@Config(shadows = [ShadowChipIsoDep::class])`.
 */
@Implements(IsoDep::class)
class ShadowChipIsoDep : ShadowIsoDep() {
    private lateinit var tag: Tag

    @Implementation
    override fun __constructor__(tag: Tag) {
        this.tag = tag
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray = chips.getValue(tag).transceive(data)

    companion object {
        // Weak keys let a chip be collected once its tag is no longer referenced; getValue throws
        // for a tag with no chip recorded.
        val chips = WeakHashMap<Tag, EmrtdChip>()
    }
}

/** A tag as reader mode finds it: ISO-DEP answered by [chip], or only NFC-A when there is no chip. */
fun chipTag(chip: EmrtdChip?): Tag {
    val tech = if (chip != null) TagTechnology.ISO_DEP else TagTechnology.NFC_A
    // IsoDep.get gives an IsoDep only for a tag that lists ISO_DEP, so a tag without a chip never
    // reaches transceive.
    val tag = Tag.createMockTag(byteArrayOf(4, 3, 2, 1), intArrayOf(tech), arrayOf(Bundle()), 0L)
    chip?.let { ShadowChipIsoDep.chips[tag] = it }
    return tag
}

/** The device's NFC adapter: absent, or present and switched on or off. */
fun nfcAdapter(present: Boolean = true, enabled: Boolean = true): ShadowNfcAdapter? {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, present)
    ShadowNfcAdapter.setNfcHardwareExists(present)
    // getDefaultAdapter may give null; then null is returned and no enabled state is set.
    return NfcAdapter.getDefaultAdapter(app)?.let { shadowOf(it) }?.apply { setEnabled(enabled) }
}
