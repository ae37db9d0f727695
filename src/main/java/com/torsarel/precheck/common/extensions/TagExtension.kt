/*
 * Gives every object a log tag of at most 23 characters.
 */
package com.torsarel.precheck.common.extensions

val Any.TAG: String
    get() {
        val tag = javaClass.simpleName
        return if (tag.length > 23) tag.substring(0, 23) else tag
    }
