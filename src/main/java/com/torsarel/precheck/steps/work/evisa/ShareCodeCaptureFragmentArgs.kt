/*
 * Holds the two navigation arguments of the share code screen, sender and checkId. It converts
 * them to and from a Bundle or a SavedStateHandle, using the same two key strings in all four
 * methods, so renaming a key means changing every method. The to-methods write both values without
 * checks. The from-methods throw IllegalArgumentException when a key is absent or checkId is null,
 * so any instance they return has both values.
 */
package com.torsarel.precheck.steps.work.evisa

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ShareCodeCaptureFragmentArgs(
    val sender: Int,
    val checkId: String,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("checkId", this.checkId)
        return result
    }

    @SuppressLint("RestrictedApi")
    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["sender"] = this.sender
        result["checkId"] = this.checkId
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareCodeCaptureFragmentArgs {
            // This sets the loader the bundle uses when unparcelling its contents to this class's
            // own loader, before any value is read.
            bundle.classLoader = ShareCodeCaptureFragmentArgs::class.java.classLoader
            val __sender: Int
            if (bundle.containsKey("sender")) {
                // getInt returns 0 for an absent key, so only the containsKey check above tells a
                // missing sender apart from a real 0.
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId: String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                // The key can be present but hold null, for example when null was put under it,
                // and that is rejected here.
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            return ShareCodeCaptureFragmentArgs(__sender, __checkId)
        }

        @JvmStatic
        @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareCodeCaptureFragmentArgs {
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                // SavedStateHandle holds boxed values, so sender is read as Int? and can be null
                // here, unlike on the Bundle path.
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __checkId : String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    // As in fromBundle, a null checkId is rejected even when its key exists.
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            return ShareCodeCaptureFragmentArgs(__sender, __checkId)
        }
    }
}
