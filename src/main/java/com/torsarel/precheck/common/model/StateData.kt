package com.torsarel.precheck.common.model

/**
 * Holds data of generic type [T] together with its current status and an optional error.
 */
class StateData<T> {
    /**
     * Setters are private, so state changes only through loading, success and error. Each of these
     * clears the other fields, so data and error are never both set.
     */
    var status: DataStatus = DataStatus.CREATED
        private set
    var data: T? = null
        private set
    var error: Throwable? = null
        private set

    enum class DataStatus {
        /**
         * CREATED holds only until the first transition.
         */
        CREATED, SUCCESS, ERROR, LOADING
    }

    /**
     * Create object for loading state. Data and exception are set to null.
     */
    fun loading(): StateData<T> {
        status = DataStatus.LOADING
        this.data = null
        this.error = null
        return this
    }

    /**
     * Create object for success state
     *
     * @param data of generic type [T], exception will be set to null
     */
    fun success(data: T): StateData<T> {
        status = DataStatus.SUCCESS
        this.data = data
        this.error = null
        return this
    }

    /**
     * Create object for error state
     *
     * @param error Throwable to be set as exception.
     */
    fun error(error: Throwable): StateData<T> {
        status = DataStatus.ERROR
        this.data = null
        this.error = error
        return this
    }
}
