/*
 * Checks that RealmService reopens the app's encrypted Realm with its stored key. When that key is
 * lost, the next fetchRealm succeeds with an empty Realm instead of failing.
 */
package com.torsarel.precheck.common.storage

import com.torsarel.precheck.AppTest
import com.torsarel.precheck.checks.entities.PrecheckEntity
import com.torsarel.precheck.common.storage.services.RealmService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class RealmServiceTest : AppTest() {
    /**
     * Null when the Realm holds no check.
     */
    private fun storedCheckId() = RealmService.fetchRealm().where(PrecheckEntity::class.java).findFirst()?.checkId

    @Test
    fun realmOpensWithTheStoredKeyAndIsDeletedWhenTheKeyIsLost() {
        RealmService.fetchRealm().executeTransaction { it.copyToRealm(PrecheckEntity().apply { checkId = "check-1" }) }
        assertEquals("check-1", storedCheckId())

        // The encrypted preferences lose the Realm key, so a new key cannot open the Realm.
        RuntimeEnvironment.getApplication().getSharedPreferences("encrypted_shared_preferences", 0).edit().clear().commit()
        // Null shows the stored check is gone, while fetchRealm itself still succeeds.
        assertNull(storedCheckId())
    }
}
