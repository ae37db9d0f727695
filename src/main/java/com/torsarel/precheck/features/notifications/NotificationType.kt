/*
 * Lists the notification kinds, each with an ID, title and message resources and a delay in
 * minutes. toString yields the ID, and fromInt maps it back.
 */
package com.torsarel.precheck.features.notifications

import com.torsarel.precheck.R

enum class NotificationType(val uID: Int, val titleID: Int, val messageID: Int, val timeDelayMins: Int) {
    TEST(1, R.string.test_title, R.string.test_body, 1),
    /**
     * 48 * 60 = 2880 minutes, which is two days.
     */
    CHECK_REMINDER(2, R.string.check_reminder_title, R.string.check_reminder_body, 48 * 60),
    CHECK_EXPIRED(3, R.string.check_expired_title, R.string.check_expired_body, 0);

    override fun toString(): String {
        return uID.toString()
    }

    companion object {
        /**
         * Linear scan that returns null for an unknown ID.
         */
        fun fromInt(uID: Int): NotificationType? {
            for (type in values()) {
                if (type.uID == uID) return type
            }

            return null
        }
    }
}
