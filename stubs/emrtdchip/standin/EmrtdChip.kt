// Stand-in for the chip of a passport or passport card (an ICAO 9303 eMRTD), written for this
// project: the device's NFC chip cannot be had under Robolectric, so a test holds this one to the
// phone, and the IsoDep the app reads it through hands it each command APDU. It answers as such a
// chip does: SELECT of the eMRTD applet, GET CHALLENGE and EXTERNAL AUTHENTICATE for Basic Access
// Control with keys derived from the MRZ details it is made with (other details are refused), then
// 3DES secure messaging (retail MACs, send sequence counter) on SELECT FILE and READ BINARY of the
// files it holds: EF.COM, EF.DG1 (the MRZ), EF.DG2 (a biometric group without a face record) and
// EF.SOD (signed with a key of its own). Other files are "file not found". It is not used on a
// device.
package emrtdchip.standin

import android.nfc.TagLostException
import java.io.ByteArrayOutputStream
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import net.sf.scuba.data.Gender
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile
import org.jmrtd.lds.icao.DG1File
import org.jmrtd.lds.icao.DG2File
import org.jmrtd.lds.icao.MRZInfo

/**
 * A chip holding the data groups of a passport with [documentNumber] (up to 9 characters),
 * [dateOfBirth] and [dateOfExpiry] (yyMMdd) and [nationality]. After [commandsBeforeLoss] commands
 * the card has left the field: every later transceive throws TagLostException.
 */
class EmrtdChip(
    documentNumber: String,
    dateOfBirth: String,
    dateOfExpiry: String,
    nationality: String = "GBR",
    private val commandsBeforeLoss: Int = Int.MAX_VALUE,
) {
    private val random = SecureRandom()

    /** The files by file identifier. */
    private val files: Map<Int, ByteArray>

    /** K_ENC and K_MAC of Basic Access Control, from the MRZ's document number, dates and check digits. */
    private val accessKeys: Pair<ByteArray, ByteArray>

    private var challenge: ByteArray? = null
    private var session: Session? = null
    private var selectedFile: ByteArray? = null
    private var commands = 0

    /** Session keys and send sequence counter of secure messaging after BAC. */
    private class Session(val keys: Pair<ByteArray, ByteArray>, var ssc: Long)

    init {
        val number = documentNumber.padEnd(9, '<')
        val mrzInformation = number + checkDigit(number) + dateOfBirth + checkDigit(dateOfBirth) +
            dateOfExpiry + checkDigit(dateOfExpiry)
        accessKeys = deriveKeys(sha1(mrzInformation.toByteArray()).copyOf(16))

        /**
         * The holder's names, an unspecified gender and empty optional data are fixed here
         * whatever the chip is made with, so DG1 of every such chip carries the same name, whereas
         * a real chip's DG1 holds its own holder's details.
         */
        val dg1 = DG1File(MRZInfo.createTD3MRZInfo("P", nationality, "SMITH", "JANE", documentNumber, nationality,
            dateOfBirth, Gender.UNSPECIFIED, dateOfExpiry, "")).encoded
        val dg2 = DG2File(emptyList()).encoded
        val com = COMFile("1.7", "4.0.0", intArrayOf(0x61, 0x75)).encoded
        val sha256 = { data: ByteArray -> MessageDigest.getInstance("SHA-256").digest(data) }
        /**
         * The document signer key pair is made fresh for each chip, and its certificate is signed
         * with that same key (issuer equals subject), whereas a real document signer certificate
         * is issued by the country signing CA; here the SOD signature verifies against the
         * certificate, but the certificate chains to no CSCA.
         */
        val signer = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        val algorithm = AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256)
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(1))
            setIssuer(X500Name("CN=Document Signer, C=$nationality"))
            setSubject(X500Name("CN=Document Signer, C=$nationality"))
            setStartDate(Time(Date(0)))
            setEndDate(Time(Date(4102444800000L)))
            setSignature(algorithm)
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(signer.public.encoded))
        }.generateTBSCertificate()
        val signature = Signature.getInstance("SHA256withECDSA").run {
            initSign(signer.private)
            update(tbs.encoded)
            sign()
        }
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(
            DERSequence(arrayOf(tbs, algorithm, DERBitString(signature))).encoded.inputStream()) as X509Certificate
        val sod = SODFile("SHA-256", "SHA256withECDSA", mapOf(1 to sha256(dg1), 2 to sha256(dg2)),
            signer.private, certificate).encoded
        files = mapOf(0x011E to com, 0x0101 to dg1, 0x0102 to dg2, 0x011D to sod)
    }

    /** Answers one command APDU (short length) with its response APDU, ending in the status word. */
    fun transceive(command: ByteArray): ByteArray {
        if (commands++ >= commandsBeforeLoss) throw TagLostException("Tag was lost.")
        val ins = command[1].toInt() and 0xFF
        if (command[0].toInt() and 0x0C == 0x0C) return secureMessaging(command)
        val data = if (command.size > 5) command.copyOfRange(5, 5 + (command[4].toInt() and 0xFF)) else ByteArray(0)
        return when {
            ins == 0xA4 && command[2].toInt() == 0x04 -> selectApplet(data)
            ins == 0x84 -> getChallenge()
            ins == 0x82 -> externalAuthenticate(data)
            ins == 0xA4 || ins == 0xB0 -> sw(SECURITY_STATUS_NOT_SATISFIED)
            else -> sw(INS_NOT_SUPPORTED)
        }
    }

    private fun selectApplet(aid: ByteArray): ByteArray {
        if (!aid.contentEquals(EMRTD_APPLET)) return sw(FILE_NOT_FOUND)
        session = null
        challenge = null
        selectedFile = null
        return sw(OK)
    }

    private fun getChallenge(): ByteArray {
        val rndIc = ByteArray(8).also { random.nextBytes(it) }
        challenge = rndIc
        return rndIc + sw(OK)
    }

    /**
     * The terminal's cryptogram E_IFD || M_IFD. A MAC or challenge that does not match (a key from
     * other details) fails authentication; the challenge is spent either way, so a repeated
     * attempt without a new GET CHALLENGE is refused as conditions of use not satisfied.
     */
    private fun externalAuthenticate(data: ByteArray): ByteArray {
        val rndIc = challenge ?: return sw(CONDITIONS_NOT_SATISFIED)
        challenge = null
        session = null
        val (kEnc, kMac) = accessKeys
        if (data.size != 40 || !mac(kMac, data.copyOf(32)).contentEquals(data.copyOfRange(32, 40))) {
            return sw(AUTHENTICATION_FAILED)
        }
        val s = des3(Cipher.DECRYPT_MODE, kEnc, data.copyOf(32))
        if (!s.copyOfRange(8, 16).contentEquals(rndIc)) return sw(AUTHENTICATION_FAILED)
        val rndIfd = s.copyOf(8)
        val kIfd = s.copyOfRange(16, 32)
        val kIc = ByteArray(16).also { random.nextBytes(it) }
        val cryptogram = des3(Cipher.ENCRYPT_MODE, kEnc, rndIc + rndIfd + kIc)
        val seed = ByteArray(16) { (kIfd[it].toInt() xor kIc[it].toInt()).toByte() }
        val ssc = (rndIc.copyOfRange(4, 8) + rndIfd.copyOfRange(4, 8)).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }
        session = Session(deriveKeys(seed), ssc)
        return cryptogram + mac(kMac, cryptogram) + sw(OK)
    }

    /**
     * A command protected by secure messaging: DO'87' (encrypted data), DO'97' (Le) and DO'8E'
     * (MAC over the counter, padded header and data objects). A wrong MAC ends the session; an
     * error is answered with a plain status word, success with DO'87', DO'99' and DO'8E'.
     */
    private fun secureMessaging(command: ByteArray): ByteArray {
        val session = session ?: return sw(SECURITY_STATUS_NOT_SATISFIED)
        val (ksEnc, ksMac) = session.keys
        session.ssc++
        val objects = LinkedHashMap<Int, ByteArray>()
        val body = if (command.size > 5) command.copyOfRange(5, 5 + (command[4].toInt() and 0xFF)) else ByteArray(0)
        var at = 0
        val covered = ByteArrayOutputStream().apply { write(pad(command.copyOf(4))) }
        while (at < body.size) {
            val start = at
            val tag = body[at++].toInt() and 0xFF
            var length = body[at++].toInt() and 0xFF
            if (length > 0x80) length = (1..(length and 0x7F)).fold(0) { acc, _ -> (acc shl 8) or (body[at++].toInt() and 0xFF) }
            objects[tag] = body.copyOfRange(at, at + length)
            at += length
            if (tag != 0x8E) covered.write(body, start, at - start)
        }
        val expected = objects[0x8E]
        if (expected == null || !mac(ksMac, counter(session) + covered.toByteArray()).contentEquals(expected)) {
            this.session = null
            return sw(SM_OBJECTS_INCORRECT)
        }
        val data = objects[0x87]?.let { unpad(des3(Cipher.DECRYPT_MODE, ksEnc, it.copyOfRange(1, it.size))) } ?: ByteArray(0)
        val le = objects[0x97]?.fold(0) { acc, b -> (acc shl 8) or (b.toInt() and 0xFF) }?.let { if (it == 0) 256 else it } ?: 0
        val ins = command[1].toInt() and 0xFF
        val p1 = command[2].toInt() and 0xFF
        val p2 = command[3].toInt() and 0xFF
        val response = when {
            ins == 0xA4 -> {
                val fid = if (data.size == 2) ((data[0].toInt() and 0xFF) shl 8) or (data[1].toInt() and 0xFF) else -1
                selectedFile = files[fid] ?: return sw(FILE_NOT_FOUND)
                ByteArray(0)
            }
            // A READ BINARY with bit 8 of P1 set, which names the file by a short EF identifier,
            // falls through to 6D00 here, whereas an eMRTD chip reads the file so named from the
            // offset in P2.
            ins == 0xB0 && p1 and 0x80 == 0 -> {
                val file = selectedFile ?: return sw(NO_CURRENT_EF)
                val offset = (p1 shl 8) or p2
                if (offset > file.size) return sw(WRONG_OFFSET)
                file.copyOfRange(offset, minOf(file.size, offset + le))
            }
            else -> return sw(INS_NOT_SUPPORTED)
        }
        session.ssc++
        val out = ByteArrayOutputStream()
        if (response.isNotEmpty()) out.write(tlv(0x87, byteArrayOf(1) + des3(Cipher.ENCRYPT_MODE, ksEnc, pad(response))))
        out.write(tlv(0x99, sw(OK)))
        out.write(tlv(0x8E, mac(ksMac, counter(session) + out.toByteArray())))
        return out.toByteArray() + sw(OK)
    }

    private fun counter(session: Session) = ByteArray(8) { (session.ssc shr (56 - 8 * it)).toByte() }

    private companion object {
        val EMRTD_APPLET = byteArrayOf(0xA0.toByte(), 0x00, 0x00, 0x02, 0x47, 0x10, 0x01)
        const val OK = 0x9000
        const val AUTHENTICATION_FAILED = 0x6300
        const val SECURITY_STATUS_NOT_SATISFIED = 0x6982
        const val CONDITIONS_NOT_SATISFIED = 0x6985
        const val NO_CURRENT_EF = 0x6986
        const val SM_OBJECTS_INCORRECT = 0x6988
        const val FILE_NOT_FOUND = 0x6A82
        const val WRONG_OFFSET = 0x6B00
        const val INS_NOT_SUPPORTED = 0x6D00

        fun sw(word: Int) = byteArrayOf((word shr 8).toByte(), word.toByte())

        fun sha1(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-1").digest(data)

        /** ICAO 9303 check digit: weights 7, 3, 1; digits as themselves, A-Z as 10-35, '<' as 0. */
        fun checkDigit(text: String): Char {
            val sum = text.withIndex().sumOf { (i, c) ->
                val value = when (c) { in '0'..'9' -> c - '0'; in 'A'..'Z' -> c - 'A' + 10; else -> 0 }
                value * intArrayOf(7, 3, 1)[i % 3]
            }
            return '0' + sum % 10
        }

        /** The 3DES keys (K_ENC, K_MAC) from a key seed: the first 16 bytes of SHA-1(seed || counter). */
        fun deriveKeys(seed: ByteArray) = Pair(
            sha1(seed + byteArrayOf(0, 0, 0, 1)).copyOf(16),
            sha1(seed + byteArrayOf(0, 0, 0, 2)).copyOf(16),
        )

        /** Two-key 3DES in CBC mode with a zero IV. */
        fun des3(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
            Cipher.getInstance("DESede/CBC/NoPadding").run {
                init(mode, SecretKeySpec(key + key.copyOf(8), "DESede"), IvParameterSpec(ByteArray(8)))
                doFinal(data)
            }

        /** ISO/IEC 9797-1 MAC algorithm 3 (DES CBC-MAC with a final 3DES step) over padded data. */
        fun mac(key: ByteArray, data: ByteArray): ByteArray {
            val ka = SecretKeySpec(key.copyOf(8), "DES")
            val chained = Cipher.getInstance("DES/CBC/NoPadding").run {
                init(Cipher.ENCRYPT_MODE, ka, IvParameterSpec(ByteArray(8)))
                doFinal(pad(data))
            }
            val block = Cipher.getInstance("DES/ECB/NoPadding")
            block.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.copyOfRange(8, 16), "DES"))
            val step = block.doFinal(chained.copyOfRange(chained.size - 8, chained.size))
            block.init(Cipher.ENCRYPT_MODE, ka)
            return block.doFinal(step)
        }

        /** ISO/IEC 9797-1 padding method 2: 0x80, then zeros to a multiple of 8 bytes. */
        fun pad(data: ByteArray) = data + 0x80.toByte() + ByteArray(7 - data.size % 8)

        fun unpad(data: ByteArray) = data.copyOf(data.indexOfLast { it == 0x80.toByte() })

        fun tlv(tag: Int, value: ByteArray): ByteArray {
            val length = when {
                value.size < 0x80 -> byteArrayOf(value.size.toByte())
                value.size < 0x100 -> byteArrayOf(0x81.toByte(), value.size.toByte())
                else -> byteArrayOf(0x82.toByte(), (value.size shr 8).toByte(), value.size.toByte())
            }
            return byteArrayOf(tag.toByte()) + length + value
        }
    }
}
