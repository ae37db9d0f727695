/*
 * Carries the five arguments of the expiration-date step and converts them to and from a Bundle or
 * a SavedStateHandle. All four conversions use the same string keys: "sender", "documentId",
 * "checkId", "requestId" and "guestToken". The two factory methods accept the input only if every
 * key is present with a non-null value. Otherwise they throw IllegalArgumentException, so any
 * instance they return has all five values filled in. Renaming a key in one method without the
 * others would make the round trip fail with that exception.
 */
package com.torsarel.precheck.steps.work.fields.expiration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DocumentExpirationDateStepFragmentArgs(
    val sender: Int,
    val documentId: String,
    val checkId: String,
    val requestId: String,
    val guestToken: String
) : NavArgs {
    /**
     * Writes every field, including sender as a primitive int, under the keys fromBundle expects.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("sender", this.sender)
        result.putString("documentId", this.documentId)
        result.putString("checkId", this.checkId)
        result.putString("requestId", this.requestId)
        result.putString("guestToken", this.guestToken)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle; fromSavedStateHandle reads the same keys back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("sender", this.sender)
        result.set("documentId", this.documentId)
        result.set("checkId", this.checkId)
        result.set("requestId", this.requestId)
        result.set("guestToken", this.guestToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentExpirationDateStepFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = DocumentExpirationDateStepFragmentArgs::class.java.classLoader
            val __sender : Int
            // The containsKey check is required because getInt returns 0 for an absent key, which
            // would be indistinguishable from a real sender of 0.
            if (bundle.containsKey("sender")) {
                __sender = bundle.getInt("sender")
            } else {
                throw IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : kotlin.String?
            if (bundle.containsKey("documentId")) {
                // getString gives null both for an absent key and for a stored null; checking
                // containsKey first lets each case raise its own message.
                __documentId = bundle.getString("documentId")
                if (__documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            // Same pattern as documentId: a missing key and a null value are both rejected, with
            // different messages.
            val __checkId : kotlin.String?
            if (bundle.containsKey("checkId")) {
                __checkId = bundle.getString("checkId")
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            // Same missing-or-null check as the previous strings.
            val __requestId : kotlin.String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // Last required string; the same two failure cases apply.
            val __guestToken : kotlin.String?
            if (bundle.containsKey("guestToken")) {
                __guestToken = bundle.getString("guestToken")
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            // Every branch that reached here assigned a non-null value, so the nullable locals are
            // smart-cast to the constructor's non-null types.
            return DocumentExpirationDateStepFragmentArgs(__sender, __documentId, __checkId, __requestId,
                    __guestToken)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DocumentExpirationDateStepFragmentArgs {
            // Declared nullable because the handle's get can yield null; since the constructor
            // takes a plain Int, a stored null is rejected with an integer-specific message.
            val __sender : Int?
            if (savedStateHandle.contains("sender")) {
                __sender = savedStateHandle["sender"]
                if (__sender == null) {
                    throw IllegalArgumentException("Argument \"sender\" of type integer does not support null values")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"sender\" is missing and does not have an android:defaultValue")
            }
            val __documentId : kotlin.String?
            if (savedStateHandle.contains("documentId")) {
                __documentId = savedStateHandle["documentId"]
                if (__documentId == null) {
                    throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"documentId\" is missing and does not have an android:defaultValue")
            }
            // Same absent-or-null checks as documentId.
            val __checkId : kotlin.String?
            if (savedStateHandle.contains("checkId")) {
                __checkId = savedStateHandle["checkId"]
                if (__checkId == null) {
                    throw IllegalArgumentException("Argument \"checkId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkId\" is missing and does not have an android:defaultValue")
            }
            // Same absent-or-null checks as the other string arguments.
            val __requestId : kotlin.String?
            if (savedStateHandle.contains("requestId")) {
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            // Final argument, checked the same way before construction.
            val __guestToken : kotlin.String?
            if (savedStateHandle.contains("guestToken")) {
                __guestToken = savedStateHandle["guestToken"]
                if (__guestToken == null) {
                    throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five values passed their checks, so this has the same
            // guarantee as fromBundle.
            return DocumentExpirationDateStepFragmentArgs(__sender, __documentId, __checkId, __requestId,
                    __guestToken)
        }
    }
}
