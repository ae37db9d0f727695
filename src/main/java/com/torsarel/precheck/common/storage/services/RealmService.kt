/*
 * Opens the encrypted Realm database. Its 64-byte key is kept Base64-encoded in encrypted shared
 * preferences, and a random key is created on first use. fetchRealm reads or creates the key,
 * picks the database name, then opens the Realm. If opening fails, the file is deleted and a fresh
 * Realm is opened with the stored key.
 */
package com.torsarel.precheck.common.storage.services

import android.util.Base64
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import com.torsarel.precheck.common.extensions.TAG
import com.torsarel.precheck.common.keychain.EncryptedPreferenceService
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.exceptions.RealmException
import java.security.SecureRandom

object RealmService {

    private const val REALM_DATABASE_NAME = "rightcheck-db"
    private const val REALM_KEY_SIZE = 64
    private const val REALM_KEY_PREF_KEY = "realm_key"

    /**
     * When set, fetchRealm opens a Realm of this name instead of the default; it is read again on
     * each call.
     */
    var alternateRealmName: String? = null

    fun fetchRealm() : Realm {
        val encryptionKeyString = encryptionKey()
        val realmName = realmName()
        return realmInstance(realmName, encryptionKeyString)
    }

    private fun realmName() : String {
        return alternateRealmName ?: REALM_DATABASE_NAME
    }

    private fun encryptionKey() : String {
        var realmKeyString: String
        val encryptedPreferences: EncryptedSharedPreferences

        // May throw AuthException when the user must authenticate again; nothing here catches it.
        encryptedPreferences = EncryptedPreferenceService.encryptedPreferences()
        if (encryptedPreferences.contains(REALM_KEY_PREF_KEY)) {
            realmKeyString = encryptedPreferences.getString(REALM_KEY_PREF_KEY, null)!!
        } else {
            // 64 random bytes encode to 88 Base64 characters, plus line breaks that Base64.DEFAULT
            // adds and decode skips.
            val realmKeyByteArr = ByteArray(REALM_KEY_SIZE)
            SecureRandom().nextBytes(realmKeyByteArr)
            realmKeyString = Base64.encodeToString(realmKeyByteArr, Base64.DEFAULT)
            encryptedPreferences.edit().putString(REALM_KEY_PREF_KEY, realmKeyString).apply()
        }
        return realmKeyString
    }

    private fun realmInstance(realmName: String, encryptionKeyString: String) : Realm {
        try {
            val rc = realmConfig(realmName, encryptionKeyString)
            val realm = Realm.getInstance(rc)
            Log.d(TAG, "Opened Realm.")
            return realm
        } catch (realmError: Throwable) {
            // Delete the Realm that could not be opened and try again with a fresh one
            return runCatching {
                // Deleting the file discards all stored data, whatever caused the first failure.
                val rc = realmConfig(realmName, encryptionKey())
                Realm.deleteRealm(rc)
                Realm.getInstance(rc)
            }.getOrElse {
                // If the retry also fails, its own error is dropped and only the first error is
                // wrapped.
                realmError.printStackTrace()
                throw RealmException("Could not open Realm.", realmError)
            }
        }
    }

    /**
     * Configures a Realm instance.
     */
    private fun realmConfig(realmName: String, encryptionKeyString: String): RealmConfiguration {
        val encryptionKey = Base64.decode(encryptionKeyString, Base64.DEFAULT)
        val realmMigration = PrecheckRealmMigration()
        // deleteRealmIfMigrationNeeded lets Realm delete the file rather than migrate when the
        // stored schema differs from version 11.
        return RealmConfiguration.Builder().schemaVersion(11L).migration(realmMigration).name(realmName).encryptionKey(encryptionKey).deleteRealmIfMigrationNeeded().build()
    }

}
