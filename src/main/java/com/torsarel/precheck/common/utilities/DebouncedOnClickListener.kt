package com.torsarel.precheck.common.utilities

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Implementation of the {@link View.OnClickListener} that adds debounce logic to prevent
 * double clicks. Override the onDebouncedClick(View) to process the clicks as normal.
 *
 * @param minimumIntervalMillis The minimum allowed time between clicks - any click sooner than this after a
 * previous click will be rejected
 */
abstract class DebouncedOnClickListener @JvmOverloads constructor(private val minimumIntervalMillis: Long = 1000) :
    View.OnClickListener {
    /**
     * Each view is timed separately. Weak keys keep the map from holding a view alive once nothing
     * else does.
     */
    private val lastClickMap: MutableMap<View, Long>

    init {
        this.lastClickMap = WeakHashMap()
    }

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()

        // Stored even for rejected clicks, so tapping faster than the interval keeps every tap
        // rejected.
        lastClickMap[clickedView] = currentTimestamp
        // The comparison is strict, so a click exactly minimumIntervalMillis later is still
        // rejected.
        if (previousClickTimestamp == null || Math.abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(v: View)

}
