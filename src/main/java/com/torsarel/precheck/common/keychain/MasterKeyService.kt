package com.torsarel.precheck.common.keychain

import android.app.KeyguardManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.security.crypto.MasterKey
import com.torsarel.precheck.PrecheckApplication
import com.torsarel.precheck.common.extensions.TAG

object MasterKeyService {
    /**
     * 60 * 60 = 3600 seconds. After one hour without user authentication the key becomes unusable.
     */
    private const val KEY_VALIDITY_SECONDS = 60 * 60
    const val KEYSTORE_ALIAS = "RightcheckKeystore"

    /**
     * Function to create the Keystore MasterKey
     *
     * What does this do:
     *     Generates the MasterKey based on the deviceSecurity settings
     *
     * @return the MasterKey
     */
    fun masterKey() : MasterKey {
        Log.d(TAG, "Generating master key.")
        // MasterKey.Builder accepts only a 256-bit AES/GCM/NoPadding spec whose alias matches the
        // alias it is given.
        val builder = KeyGenParameterSpec.Builder(
                KEYSTORE_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setKeySize(256)

        // The key is bound to authentication only when a lock screen is set, because key
        // generation fails without one. Once the validity window lapses, use throws
        // UserNotAuthenticatedException.
        if (isDeviceSecure()) {
            builder.setUserAuthenticationRequired(true)
            builder.setUserAuthenticationValidityDurationSeconds(KEY_VALIDITY_SECONDS)
        }

        val masterKey = MasterKey.Builder(PrecheckApplication.instance,
                KEYSTORE_ALIAS)
                .setKeyGenParameterSpec(builder.build())
                .build()

        Log.d(TAG, "Master key created.")
        Log.d(TAG, masterKey.toString())

        return masterKey
    }

    /**
     * Function to check the security of the device at the moment
     *
     * What does this do:
     *     Checks if anything is enrolled on the device that should be used to secure the Keystore
     *
     * @return true on an enrolled security, else false
     */
    private fun isDeviceSecure() : Boolean {
        val keyguardManager: KeyguardManager
        keyguardManager = PrecheckApplication.instance.applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isDeviceSecure
    }
}
