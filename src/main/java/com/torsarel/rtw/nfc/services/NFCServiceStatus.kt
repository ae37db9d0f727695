/*
 * Three states with no data, in the order READY, SEARCHING, READING.
 */
package com.torsarel.rtw.nfc.services

/**
 * Where a chip read stands: idle, waiting for a tag, or reading one.
 */
enum class NFCServiceStatus {
    READY, SEARCHING, READING
}
