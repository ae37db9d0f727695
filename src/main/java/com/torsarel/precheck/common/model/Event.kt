/*
 * Delivers a wrapped value through getContentIfNotHandled at most once, tracked by a flag kept on
 * each instance.
 */
package com.torsarel.precheck.common.model

/**
 * Wraps a value sent through LiveData that must be acted on once, such as a navigation or a
 * dialog, so an observer that re-subscribes does not act on it again.
 */
class Event<out T>(private val value: T) {
    /**
     * Set on the first read and never reset.
     */
    private var hasBeenHandled = false

    /**
     * Returns the value the first time and null after that.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return value
    }
}
