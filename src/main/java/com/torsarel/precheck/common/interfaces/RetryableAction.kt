/*
 * Marker type for actions a view model can rerun after authentication.
 */
package com.torsarel.precheck.common.interfaces

interface RetryableAction {

}
