/*
 * App-wide constants: a day/month/year date pattern and a shared UI delay value.
 */
package com.torsarel.precheck

const val DATE_FORMAT = "dd/MM/yyyy"
const val UI_DELAY = 200L
