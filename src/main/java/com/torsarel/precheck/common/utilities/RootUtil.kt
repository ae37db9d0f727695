/*
 * Guesses whether the device is rooted from three signals: test-keys in the build tags, known su
 * or Superuser file paths, and a which lookup for su. isDeviceRooted checks them in that order and
 * stops at the first hit.
 */
package com.torsarel.precheck.common.utilities

import android.os.Build
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootUtil {
    fun isDeviceRooted(): Boolean {
        Log.d("RootUtil", "Build fingerprint: ${Build.FINGERPRINT}")
        // Any build whose fingerprint contains 'generic' is reported as not rooted, and the later
        // checks are not run.
        return !Build.FINGERPRINT.contains("generic") && (checkRootMethod1() || checkRootMethod2() || checkRootMethod3())
    }

    // Check if the device build tags contain "test-keys"
    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    // Check if the device contains common root files
    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"
        )
        for (path in paths) {
            if (File(path).exists()) {
                return true
            }
        }
        return false
    }

    // Check for the presence of the "su" binary
    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val `in` = BufferedReader(InputStreamReader(process.inputStream))
            // Any output line from which means su was found.
            `in`.readLine() != null
        } catch (t: Throwable) {
            // A missing which binary or any other failure counts as not rooted.
            false
        } finally {
            process?.destroy()
        }
    }
}
