package com.torsarel.rtw.nfc.model

/**
 * The chip refused Basic Access Control: the document number, date of birth or expiry date used
 * for the key do not match the document.
 */
class BACException(message: String?, cause: Throwable?) : NFCReadException(message, cause)
