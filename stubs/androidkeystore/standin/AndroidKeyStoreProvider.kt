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
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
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
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * JCA provider named "AndroidKeyStore" with three services:
 *  - KeyStore "AndroidKeyStore": load(null), containsAlias, getKey(alias, null), deleteEntry.
 *  - KeyGenerator "AES": init(KeyGenParameterSpec) then generateKey() makes and keeps an AES key
 *    under the spec's alias, with its size and user-authentication settings.
 *  - Cipher "AES/GCM/NoPadding" for those keys only (they have no encoded form, so other
 *    providers' ciphers pass them by): it does the work with the JDK's AES/GCM.
 *
 * User authentication: a key generated with setUserAuthenticationRequired(true) cannot be used
 * (Cipher.init throws UserNotAuthenticatedException) while the device is secure and more than the
 * key's userAuthenticationValidityDurationSeconds have passed since the last authentication. An
 * authentication is recorded by [authenticated] (when the user authenticates) and by [install]
 * (the user unlocked the device to open the app); [revokeAuthentication] makes the window lapse.
 * Time is SystemClock.elapsedRealtime(). Keys live in memory for the rest of the process; [reset]
 * forgets them, as a fresh install of the app would.
 */
class AndroidKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the Android key store") {

    init {
        putService(StandInService(this, "KeyStore", NAME) { StandInKeyStoreSpi() })
        putService(StandInService(this, "KeyGenerator", KeyProperties.KEY_ALGORITHM_AES) { StandInAesKeyGenerator() })
        putService(StandInService(this, "Cipher", TRANSFORMATION) { StandInAesGcmCipher() })
    }

    /** Creates the engines directly; a Cipher engine is offered only for this provider's keys. */
    private class StandInService(
        provider: Provider,
        type: String,
        algorithm: String,
        private val factory: () -> Any,
    ) : Provider.Service(provider, type, algorithm, factory.javaClass.name, null, null) {
        override fun newInstance(constructorParameter: Any?): Any = factory()

        override fun supportsParameter(parameter: Any?): Boolean =
            type != "Cipher" || parameter is AndroidKeyStoreSecretKey
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        internal const val TRANSFORMATION = "AES/GCM/NoPadding"

        internal val entries = Collections.synchronizedMap(LinkedHashMap<String, KeyEntry>())

        /** When the user last authenticated, in SystemClock.elapsedRealtime() milliseconds. */
        @Volatile
        private var lastAuthenticationMillis: Long? = null

        /**
         * Registers the provider with java.security.Security if it is not there yet, and records an
         * authentication now (the user unlocked the device to open the app).
         */
        @JvmStatic
        @Synchronized
        fun install() {
            val present = Security.getProvider(NAME)
            if (present !is AndroidKeyStoreProvider) {
                // A copy of this class loaded by another class loader (a previous Robolectric
                // sandbox) is replaced, so the provider always shares this copy's keys.
                if (present != null) Security.removeProvider(NAME)
                // Ahead of Bouncy Castle, as on a device: its Cipher would take the key store's
                // keys first and fail on them (at the end when there is no "BC").
                Security.insertProviderAt(AndroidKeyStoreProvider(), Security.getProviders().indexOfFirst { it.name == "BC" } + 1)
            }
            authenticated()
        }

        /** Records that the user authenticated now; keys requiring authentication can be used again. */
        @JvmStatic
        fun authenticated() {
            lastAuthenticationMillis = SystemClock.elapsedRealtime()
        }

        /** Forgets the last authentication, as if its validity window had passed. */
        @JvmStatic
        fun revokeAuthentication() {
            lastAuthenticationMillis = null
        }

        /** Forgets every key and the last authentication. */
        @JvmStatic
        fun reset() {
            entries.clear()
            lastAuthenticationMillis = null
        }

        /**
         * Throws UserNotAuthenticatedException when [entry] requires authentication, the device
         * is secure and the validity window since the last authentication has passed (or there
         * was none).
         */
        internal fun checkAuthenticated(entry: KeyEntry) {
            // When the device has no secure lock screen, every key is used freely; on the
            // platform, a key requiring user authentication cannot even be generated without one.
            if (!entry.userAuthenticationRequired || !deviceSecure()) return
            val last = lastAuthenticationMillis
            // A validity of -1 (authentication for every use) gives a limit of -1000 ms, so init
            // always throws; the platform lets Cipher.init succeed for such a key and then gates
            // the operation on authentication through a CryptoObject.
            if (last == null || SystemClock.elapsedRealtime() - last > entry.userAuthenticationValiditySeconds * 1000L) {
                throw UserNotAuthenticatedException("User not authenticated")
            }
        }

        /** Whether the device has a secure lock screen, as the app's KeyguardManager says. */
        private fun deviceSecure(): Boolean {
            val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            return (application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceSecure
        }
    }
}

/** A generated key as the store keeps it. */
internal class KeyEntry(
    val alias: String,
    val material: ByteArray,
    val userAuthenticationRequired: Boolean,
    val userAuthenticationValiditySeconds: Int,
)

/**
 * The key that getKey and generateKey return. Like the platform's, it has no encoded form; it
 * works only with this provider's Cipher, which checks each use against its entry.
 */
class AndroidKeyStoreSecretKey internal constructor(internal val entry: KeyEntry) : SecretKey {
    override fun getAlgorithm(): String = KeyProperties.KEY_ALGORITHM_AES
    override fun getFormat(): String? = null
    override fun getEncoded(): ByteArray? = null
}

internal class StandInKeyStoreSpi : KeyStoreSpi() {
    private val entries get() = AndroidKeyStoreProvider.entries

    /**
     * Ignores both arguments; the platform's key store throws IllegalArgumentException for a
     * non-null stream or password.
     */
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}

    override fun engineStore(stream: OutputStream?, password: CharArray?) {
        throw UnsupportedOperationException("Can not serialize AndroidKeyStore to OutputStream")
    }

    override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.let { AndroidKeyStoreSecretKey(it) }

    override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)

    override fun engineDeleteEntry(alias: String) {
        entries.remove(alias)
    }

    override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())

    override fun engineSize(): Int = entries.size

    override fun engineIsKeyEntry(alias: String): Boolean = engineContainsAlias(alias)

    override fun engineIsCertificateEntry(alias: String): Boolean = false

    /**
     * Always null, whereas the platform's key store gives the creation date of an existing entry.
     */
    override fun engineGetCreationDate(alias: String): Date? = null

    override fun engineGetCertificate(alias: String): Certificate? = null

    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null

    override fun engineGetCertificateAlias(cert: Certificate?): String? = null

    override fun engineSetKeyEntry(alias: String, key: Key?, password: CharArray?, chain: Array<out Certificate>?) {
        // Always throws, whereas the platform's key store can import keys, for example through
        // setEntry with a KeyProtection.
        throw KeyStoreException("The AndroidKeyStore stand-in only holds keys made by its KeyGenerator")
    }

    override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) {
        throw KeyStoreException("The AndroidKeyStore stand-in only holds keys made by its KeyGenerator")
    }

    override fun engineSetCertificateEntry(alias: String, cert: Certificate?) {
        // Always throws, whereas the platform's key store accepts trusted certificate entries.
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
        throw IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter")
    }

    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("A KeyGenParameterSpec is needed")
        this.random = random
    }

    @Suppress("DEPRECATION") // userAuthenticationValidityDurationSeconds is what the app sets
    override fun engineGenerateKey(): SecretKey {
        val spec = checkNotNull(spec) { "Not initialized" }
        val bits = if (spec.keySize == -1) 128 else spec.keySize
        val material = ByteArray(bits / 8).also { (random ?: SecureRandom()).nextBytes(it) }
        // Only the alias, size and authentication settings are kept; purposes, block modes,
        // paddings and setRandomizedEncryptionRequired are ignored, whereas the platform refuses
        // uses outside them, such as encrypting with an IV the caller chose.
        val entry = KeyEntry(spec.keystoreAlias, material, spec.isUserAuthenticationRequired, spec.userAuthenticationValidityDurationSeconds)
        // As on the platform, generating under an existing alias replaces that key.
        AndroidKeyStoreProvider.entries[entry.alias] = entry
        return AndroidKeyStoreSecretKey(entry)
    }
}

/**
 * AES/GCM/NoPadding for AndroidKeyStoreSecretKey. init checks that the key still exists and that
 * the user is authenticated when the key needs it; the work itself goes to the JDK's AES/GCM.
 */
internal class StandInAesGcmCipher : CipherSpi() {
    private var delegate: Cipher? = null

    private fun cipher(): Cipher = delegate ?: throw IllegalStateException("Cipher not initialized")

    override fun engineSetMode(mode: String?) {}

    override fun engineSetPadding(padding: String?) {}

    override fun engineGetBlockSize(): Int = 16

    override fun engineGetOutputSize(inputLen: Int): Int = cipher().getOutputSize(inputLen)

    override fun engineGetIV(): ByteArray? = delegate?.iv

    override fun engineGetParameters(): AlgorithmParameters? = delegate?.parameters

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
        val entry = (key as? AndroidKeyStoreSecretKey)?.entry ?: throw InvalidKeyException("Not an AndroidKeyStore key")
        if (AndroidKeyStoreProvider.entries[entry.alias] !== entry) throw InvalidKeyException("Key '${entry.alias}' no longer exists")
        AndroidKeyStoreProvider.checkAuthenticated(entry)
        val jdkCipher = Cipher.getInstance(AndroidKeyStoreProvider.TRANSFORMATION)
        jdkCipher.init(opmode, SecretKeySpec(entry.material, KeyProperties.KEY_ALGORITHM_AES), params, random ?: SecureRandom())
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
        if (input == null) cipher().doFinal(output, outputOffset) else cipher().doFinal(input, inputOffset, inputLen, output, outputOffset)
}
