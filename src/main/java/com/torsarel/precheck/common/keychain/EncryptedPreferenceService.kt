package com.torsarel.precheck.common.keychain

import android.os.Build
import android.security.keystore.UserNotAuthenticatedException
import androidx.security.crypto.EncryptedSharedPreferences
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.keychain.exceptions.AuthException
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException

object EncryptedPreferenceService {
    private const val PREFERENCES_FILE_NAME: String = "encrypted_shared_preferences"

    /**
     * Function to create the EncryptedSharedPreferences and handle Authentication errors
     *
     * What does this do:
     *     Inspects the thrown exception and checks for errors and handles them if they match the error we want to handle
     *
     * @param wipeOnFailure false after a wipe, so that three more failures throw the last one
     * @return the EncryptedSharedPreferences for the current context
     * @throws AuthException
     */
    fun encryptedPreferences(wipeOnFailure: Boolean = true) : EncryptedSharedPreferences {
        // Built once, so all three attempts below share the same master key.
        val masterKey = MasterKeyService.masterKey()

        val retries = 3
        var failure: Throwable? = null
        // Up to three attempts. Any failure other than the authentication case is retried, and
        // after the third the file and key are wiped, once.
        repeat(retries) {
            val encryptedPreference = runCatching {
                EncryptedSharedPreferences.create(
                        PrecheckApplication.instance,
                        PREFERENCES_FILE_NAME,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            }
            val exception = encryptedPreference.exceptionOrNull()
            // A lapsed authentication is not retried or wiped. It surfaces as AuthException at
            // once, so stored data survives until the user authenticates. Tink throws it bare once
            // the preferences hold a keyset, and wrapped in a KeyStoreException before.
            val authError = if (exception is KeyStoreException) exception.cause else exception
            if (authError is UserNotAuthenticatedException) {
                throw AuthException("User is not authenticated.", authError)
            }

            if (encryptedPreference.isSuccess) return encryptedPreference.getOrNull() as EncryptedSharedPreferences
            failure = exception
        }

        // Reached only after three failed attempts.
        if (!wipeOnFailure) throw failure!!
        return wipeAndRecreateSharedPrefs()
    }

    /**
     * Function to create the EncryptedSharedPreferences
     * What does this do:
     *     If the encryptedPreferences() did not work three times, this function wipes the shared Preferences and
     *     creates a new one via the encryptedPreferences() function
     *
     * @return the EncryptedSharedPreferences for the current context
     */
    private fun wipeAndRecreateSharedPrefs() : EncryptedSharedPreferences {
        val keystore = KeyStore.getInstance("AndroidKeyStore")
        keystore.load(null)
        keystore.deleteEntry(MasterKeyService.KEYSTORE_ALIAS)
        // Context.deleteSharedPreferences exists only from API 24. Older versions clear the
        // contents and then remove the XML file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PrecheckApplication.instance.applicationContext.deleteSharedPreferences(PREFERENCES_FILE_NAME)
        } else {
            PrecheckApplication.instance.applicationContext.getSharedPreferences(PREFERENCES_FILE_NAME, 0).edit().clear().commit()

            // Delete the actual shared prefs on API < 24
            File(
                File(PrecheckApplication.instance.applicationInfo.dataDir, "shared_prefs"),
                "$PREFERENCES_FILE_NAME.xml"
            ).delete()
        }
        // Goes back through the retry path, so an authentication failure here still surfaces as
        // AuthException; any other failure there is thrown rather than wiping again.
        return encryptedPreferences(wipeOnFailure = false)
    }
}
