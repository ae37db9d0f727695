// Stand-in for the Android key store (the platform's "AndroidKeyStore" JCA provider), written for
// this project. On the JVM under Robolectric that provider is absent, so security-crypto's
// MasterKey and EncryptedSharedPreferences (Tink's Android keystore master key) cannot run; this
// in-memory provider takes its place. A test setup calls AndroidKeyStoreProvider.install() where
// the host would provide the platform's key store. It is not used on a device.
package androidkeystore.standin

import android.app.KeyguardManager
import android.content.Context
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.UserNotAuthenticatedException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.AlgorithmParameters
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.InvalidParameterException
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.Cipher
import javax.crypto.CipherSpi
import javax.crypto.KeyGeneratorSpi
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * JCA provider named "AndroidKeyStore" with three services:
 *  - KeyStore "AndroidKeyStore": load(null), containsAlias, getKey(alias, null), deleteEntry,
 *    aliases, size. Keys cannot be imported.
 *  - KeyGenerator "AES": init(KeyGenParameterSpec) then generateKey() makes and keeps an AES key
 *    under the spec's alias, with the spec's purposes, block modes, paddings, size and
 *    user-authentication settings.
 *  - Cipher "AES/GCM/NoPadding" for those keys only (they have no encoded form, so the JDK's
 *    own AES ciphers pass them by): it checks the key's use, then does the work with the JDK's
 *    AES/GCM on the key material.
 *
 * User authentication: a key generated with setUserAuthenticationRequired(true) cannot be used
 * (Cipher.init throws UserNotAuthenticatedException) while the device is secure and more than the
 * key's userAuthenticationValidityDurationSeconds have passed since the last authentication. An
 * authentication is recorded by [authenticated] (a test, or a BiometricPrompt stand-in, calls it
 * when the user authenticates) and by [install] (the user unlocked the device to open the app).
 * Time is SystemClock.elapsedRealtime(), which Robolectric's ShadowSystemClock can advance;
 * [revokeAuthentication] makes the window lapse at once.
 *
 * Keys live in memory for the rest of the process; [reset] forgets them, as a fresh install of
 * the app would.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android key store") {

    init {
        putService(StandInService(this, "KeyStore", NAME, StandInKeyStoreSpi::class.java.name) { StandInKeyStoreSpi() })
        putService(StandInService(this, "KeyGenerator", KeyProperties.KEY_ALGORITHM_AES, StandInAesKeyGenerator::class.java.name) { StandInAesKeyGenerator() })
        putService(StandInService(this, "Cipher", TRANSFORMATION, StandInAesGcmCipher::class.java.name) { StandInAesGcmCipher() })
    }

    /** Creates the engines directly; a Cipher engine is offered only for this provider's keys. */
    private class StandInService(
        provider: Provider,
        type: String,
        algorithm: String,
        className: String,
        private val factory: () -> Any,
    ) : Provider.Service(provider, type, algorithm, className, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = factory()

        override fun supportsParameter(parameter: Any?): Boolean =
            type != "Cipher" || parameter is AndroidKeyStoreSecretKey
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        internal const val TRANSFORMATION = "AES/GCM/NoPadding"

        internal val lock = Any()
        internal val entries = LinkedHashMap<String, KeyEntry>()

        /**
         * When the user last authenticated, in SystemClock.elapsedRealtime() milliseconds (see
         * [clock]); null when never. Setting it is another way to record or forget one.
         */
        @JvmStatic
        @Volatile
        var lastAuthenticationMillis: Long? = null

        /** Whether the device has a secure lock screen; by default read from the app's KeyguardManager. */
        @JvmStatic
        @Volatile
        var deviceSecure: () -> Boolean = ::appDeviceSecure

        /** Milliseconds since boot; by default SystemClock.elapsedRealtime(). */
        @JvmStatic
        @Volatile
        var clock: () -> Long = ::elapsedRealtime

        /**
         * Registers the provider with java.security.Security if it is not there yet, and records an
         * authentication now (the user unlocked the device to open the app).
         */
        @JvmStatic
        fun install() {
            synchronized(lock) {
                val present = Security.getProvider(NAME)
                if (present !is AndroidKeyStoreProvider) {
                    // A copy of this class loaded by another class loader (a previous Robolectric
                    // sandbox) is replaced, so the provider always shares this copy's keys.
                    if (present != null && present.javaClass.name == AndroidKeyStoreProvider::class.java.name) {
                        Security.removeProvider(NAME)
                    }
                    // Ahead of Bouncy Castle, as on a device: its Cipher would take the key store's
                    // keys first and fail on them (at the end when there is no "BC").
                    if (Security.getProvider(NAME) == null) {
                        Security.insertProviderAt(AndroidKeyStoreProvider(), Security.getProviders().indexOfFirst { it.name == "BC" } + 1)
                    }
                }
                lastAuthenticationMillis = clock()
            }
        }

        /** Records that the user authenticated now; keys requiring authentication can be used again. */
        @JvmStatic
        fun authenticated() {
            lastAuthenticationMillis = clock()
        }

        /** Forgets the last authentication, as if its validity window had passed. */
        @JvmStatic
        fun revokeAuthentication() {
            lastAuthenticationMillis = null
        }

        /** Forgets every key and the last authentication. */
        @JvmStatic
        fun reset() {
            synchronized(lock) { entries.clear() }
            lastAuthenticationMillis = null
        }

        /**
         * Throws UserNotAuthenticatedException when [entry] requires authentication, the device
         * is secure and the validity window since the last authentication has passed (or there
         * was none). A window of 0 or less (authentication for every use) is never met here.
         */
        internal fun checkAuthenticated(entry: KeyEntry) {
            if (!entry.userAuthenticationRequired || !deviceSecure()) return
            val last = lastAuthenticationMillis
            val windowMillis = entry.userAuthenticationValiditySeconds * 1000L
            if (last == null || windowMillis <= 0 || clock() - last > windowMillis) {
                throw UserNotAuthenticatedException("User not authenticated")
            }
        }

        private fun elapsedRealtime(): Long = try {
            SystemClock.elapsedRealtime()
        } catch (e: LinkageError) {
            // Plain JVM without Robolectric: the platform's native clock is missing.
            System.nanoTime() / 1_000_000
        }

        private fun appDeviceSecure(): Boolean {
            val application = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
            } catch (e: ReflectiveOperationException) {
                null
            } catch (e: LinkageError) {
                null
            } ?: return false
            val keyguard = application.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager ?: return false
            return keyguard.isDeviceSecure
        }
    }
}

/** A generated key as the store keeps it. */
internal class KeyEntry(
    val alias: String,
    val material: ByteArray,
    val purposes: Int,
    val blockModes: List<String>,
    val encryptionPaddings: List<String>,
    val userAuthenticationRequired: Boolean,
    val userAuthenticationValiditySeconds: Int,
    val randomizedEncryptionRequired: Boolean,
    val created: Date,
) {
    val keySizeBits: Int get() = material.size * 8
}

/**
 * The key that getKey and generateKey return. Like the platform's, it has no encoded form; it
 * works only with this provider's Cipher, which checks each use against its entry.
 */
class AndroidKeyStoreSecretKey internal constructor(internal val entry: KeyEntry) : SecretKey {
    override fun getAlgorithm(): String = KeyProperties.KEY_ALGORITHM_AES
    override fun getFormat(): String? = null
    override fun getEncoded(): ByteArray? = null
    override fun toString(): String = "AndroidKeyStoreSecretKey(alias=${entry.alias})"
}

internal class StandInKeyStoreSpi : KeyStoreSpi() {
    private val lock get() = AndroidKeyStoreProvider.lock
    private val entries get() = AndroidKeyStoreProvider.entries

    override fun engineLoad(stream: InputStream?, password: CharArray?) {
        require(stream == null) { "InputStream not supported" }
    }

    override fun engineLoad(param: KeyStore.LoadStoreParameter?) {
        require(param == null) { "Unsupported LoadStoreParameter: $param" }
    }

    override fun engineStore(stream: OutputStream?, password: CharArray?) {
        throw UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream")
    }

    override fun engineGetKey(alias: String, password: CharArray?): Key? =
        synchronized(lock) { entries[alias]?.let { AndroidKeyStoreSecretKey(it) } }

    override fun engineContainsAlias(alias: String): Boolean = synchronized(lock) { entries.containsKey(alias) }

    override fun engineDeleteEntry(alias: String) {
        synchronized(lock) { entries.remove(alias) }
    }

    override fun engineAliases(): Enumeration<String> =
        synchronized(lock) { Collections.enumeration(entries.keys.toList()) }

    override fun engineSize(): Int = synchronized(lock) { entries.size }

    override fun engineIsKeyEntry(alias: String): Boolean = engineContainsAlias(alias)

    override fun engineIsCertificateEntry(alias: String): Boolean = false

    override fun engineGetCreationDate(alias: String): Date? =
        synchronized(lock) { entries[alias]?.created?.let { Date(it.time) } }

    override fun engineGetCertificate(alias: String): Certificate? = null

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

    override fun engineGetCertificateAlias(cert: Certificate?): String? = null

    override fun engineSetKeyEntry(alias: String, key: Key?, password: CharArray?, chain: Array<out Certificate>?) {
        throw KeyStoreException("The AndroidKeyStore stand-in only holds keys made by its KeyGenerator")
    }

    override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) {
        throw KeyStoreException("The AndroidKeyStore stand-in only holds keys made by its KeyGenerator")
    }

    override fun engineSetCertificateEntry(alias: String, cert: Certificate?) {
        throw KeyStoreException("The AndroidKeyStore stand-in holds no certificates")
    }
}

internal class StandInAesKeyGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null
    private var random: SecureRandom? = null

    override fun engineInit(random: SecureRandom?) {
        throw IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter")
    }

    override fun engineInit(keysize: Int, random: SecureRandom?) {
        throw InvalidParameterException("Cannot initialize without a KeyGenParameterSpec parameter")
    }

    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        if (params !is KeyGenParameterSpec) {
            throw InvalidAlgorithmParameterException("Unsupported params class: ${params?.javaClass?.name}. Supported: ${KeyGenParameterSpec::class.java.name}")
        }
        val keySize = params.keySize
        if (keySize != -1 && keySize != 128 && keySize != 192 && keySize != 256) {
            throw InvalidAlgorithmParameterException("Unsupported key size: $keySize")
        }
        if (params.isUserAuthenticationRequired && !AndroidKeyStoreProvider.deviceSecure()) {
            throw InvalidAlgorithmParameterException(IllegalStateException(
                "Secure lock screen must be enabled to create keys requiring user authentication"))
        }
        spec = params
        this.random = random
    }

    @Suppress("DEPRECATION") // userAuthenticationValidityDurationSeconds is what the app sets
    override fun engineGenerateKey(): SecretKey {
        val spec = checkNotNull(spec) { "Not initialized" }
        val bits = if (spec.keySize == -1) 128 else spec.keySize
        val material = ByteArray(bits / 8).also { (random ?: SecureRandom()).nextBytes(it) }
        val entry = KeyEntry(
            alias = spec.keystoreAlias,
            material = material,
            purposes = spec.purposes,
            blockModes = spec.blockModes.toList(),
            encryptionPaddings = spec.encryptionPaddings.toList(),
            userAuthenticationRequired = spec.isUserAuthenticationRequired,
            userAuthenticationValiditySeconds = spec.userAuthenticationValidityDurationSeconds,
            randomizedEncryptionRequired = spec.isRandomizedEncryptionRequired,
            created = Date(),
        )
        // As on the platform, generating under an existing alias replaces that key.
        synchronized(AndroidKeyStoreProvider.lock) { AndroidKeyStoreProvider.entries[entry.alias] = entry }
        return AndroidKeyStoreSecretKey(entry)
    }
}

/**
 * AES/GCM/NoPadding for AndroidKeyStoreSecretKey. init checks that the key still exists, allows
 * the operation (purpose, GCM, NoPadding, no caller-chosen IV when encrypting) and that the user
 * is authenticated when the key needs it; the work itself goes to the JDK's AES/GCM.
 */
internal class StandInAesGcmCipher : CipherSpi() {
    private var delegate: Cipher? = null

    private fun cipher(): Cipher = delegate ?: throw IllegalStateException("Cipher not initialized")

    override fun engineSetMode(mode: String?) {
        if (!KeyProperties.BLOCK_MODE_GCM.equals(mode, ignoreCase = true)) throw NoSuchAlgorithmException("Unsupported mode: $mode")
    }

    override fun engineSetPadding(padding: String?) {
        if (!KeyProperties.ENCRYPTION_PADDING_NONE.equals(padding, ignoreCase = true)) throw NoSuchPaddingException("Unsupported padding: $padding")
    }

    override fun engineGetBlockSize(): Int = 16

    override fun engineGetOutputSize(inputLen: Int): Int = delegate?.getOutputSize(inputLen) ?: (inputLen + 16)

    override fun engineGetIV(): ByteArray? = delegate?.iv

    override fun engineGetParameters(): AlgorithmParameters? = delegate?.parameters

    override fun engineGetKeySize(key: Key?): Int =
        (key as? AndroidKeyStoreSecretKey)?.entry?.keySizeBits ?: throw InvalidKeyException("Not an AndroidKeyStore key")

    override fun engineInit(opmode: Int, key: Key?, random: SecureRandom?) {
        begin(opmode, key, null, random)
    }

    override fun engineInit(opmode: Int, key: Key?, params: AlgorithmParameterSpec?, random: SecureRandom?) {
        begin(opmode, key, params, random)
    }

    override fun engineInit(opmode: Int, key: Key?, params: AlgorithmParameters?, random: SecureRandom?) {
        begin(opmode, key, params?.getParameterSpec(GCMParameterSpec::class.java), random)
    }

    private fun begin(opmode: Int, key: Key?, params: AlgorithmParameterSpec?, random: SecureRandom?) {
        delegate = null
        if (key !is AndroidKeyStoreSecretKey) throw InvalidKeyException("Unsupported key: not an AndroidKeyStore key")
        val entry = key.entry
        val current = synchronized(AndroidKeyStoreProvider.lock) { AndroidKeyStoreProvider.entries[entry.alias] }
        if (current !== entry) throw InvalidKeyException("Key '${entry.alias}' no longer exists in the key store")

        val purpose = when (opmode) {
            Cipher.ENCRYPT_MODE -> KeyProperties.PURPOSE_ENCRYPT
            Cipher.DECRYPT_MODE -> KeyProperties.PURPOSE_DECRYPT
            else -> throw InvalidKeyException("Unsupported cipher mode $opmode: only encryption and decryption")
        }
        if (entry.purposes and purpose == 0) throw InvalidKeyException("Key '${entry.alias}' is not authorized for this purpose")
        if (entry.blockModes.none { it.equals(KeyProperties.BLOCK_MODE_GCM, ignoreCase = true) }) {
            throw InvalidKeyException("Incompatible block mode: key '${entry.alias}' does not allow GCM")
        }
        if (entry.encryptionPaddings.none { it.equals(KeyProperties.ENCRYPTION_PADDING_NONE, ignoreCase = true) }) {
            throw InvalidKeyException("Incompatible padding: key '${entry.alias}' does not allow NoPadding")
        }
        AndroidKeyStoreProvider.checkAuthenticated(entry)
        if (opmode == Cipher.ENCRYPT_MODE && params != null && entry.randomizedEncryptionRequired) {
            throw InvalidAlgorithmParameterException("Caller-provided IV not permitted")
        }

        val jdkCipher = Cipher.getInstance(AndroidKeyStoreProvider.TRANSFORMATION)
        val material = SecretKeySpec(entry.material, KeyProperties.KEY_ALGORITHM_AES)
        jdkCipher.init(opmode, material, params, random ?: SecureRandom())
        delegate = jdkCipher
    }

    override fun engineUpdateAAD(src: ByteArray, offset: Int, len: Int) {
        cipher().updateAAD(src, offset, len)
    }

    override fun engineUpdateAAD(src: ByteBuffer) {
        cipher().updateAAD(src)
    }

    override fun engineUpdate(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray? =
        if (input == null || inputLen == 0) null else cipher().update(input, inputOffset, inputLen)

    override fun engineUpdate(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray?, outputOffset: Int): Int =
        if (input == null || inputLen == 0) 0 else cipher().update(input, inputOffset, inputLen, output, outputOffset)

    override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int): ByteArray =
        if (input == null) cipher().doFinal() else cipher().doFinal(input, inputOffset, inputLen)

    override fun engineDoFinal(input: ByteArray?, inputOffset: Int, inputLen: Int, output: ByteArray?, outputOffset: Int): Int =
        if (input == null) cipher().doFinal(output, outputOffset)
        else cipher().doFinal(input, inputOffset, inputLen, output, outputOffset)
}
