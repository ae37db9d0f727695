/*
 * Mutable holder with one field per chip file. Every field starts null and is set on its own, so a
 * partial read leaves the rest null. The setters store each array by reference.
 */
package com.torsarel.rtw.nfc.model

/**
 * The files read from a document's chip, each as its raw bytes; a file the chip does not hold
 * stays null.
 */
class EMRTDData {
    var dg1File: ByteArray? = null
    var dg2File: ByteArray? = null
    var dg3File: ByteArray? = null
    var dg4File: ByteArray? = null
    var dg5File: ByteArray? = null
    var dg6File: ByteArray? = null
    var dg7File: ByteArray? = null
    var dg8File: ByteArray? = null
    var dg9File: ByteArray? = null
    var dg10File: ByteArray? = null
    var dg11File: ByteArray? = null
    var dg12File: ByteArray? = null
    var dg13File: ByteArray? = null
    var dg14File: ByteArray? = null
    var dg15File: ByteArray? = null
    var dg16File: ByteArray? = null
    var cvca: ByteArray? = null
    var com: ByteArray? = null
    var sod: ByteArray? = null
}
