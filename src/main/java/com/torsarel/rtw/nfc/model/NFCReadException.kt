package com.torsarel.rtw.nfc.model

/**
 * A chip read that failed, with a message that can be shown to the user.
 */
open class NFCReadException(message: String?, cause: Throwable?) : Exception(message, cause)
