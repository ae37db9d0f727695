/*
 * Request record that Jackson builds from JSON, skipping unknown properties, and that can also be
 * stored in a Parcel so it can pass through Bundles. Parcelling is symmetric: writeToParcel writes
 * the fields in one fixed order and the Parcel constructor reads them back in that same order,
 * with CREATOR tying the two together for Android.
 */
package com.torsarel.precheck.requests

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.torsarel.precheck.common.utilities.ResourceDTOInterface
import java.time.LocalDateTime

@JsonIgnoreProperties(ignoreUnknown = true)
class RequestDTO(
    override var id: String,
    val candidateName: String,
    val candidateEmail: String?,
    var candidateContactNumber: String?,
    val requesterName: String,
    val requesterEmail: String,
    val requesterContactNumber: String,
    val requestStatus: String,
    val checkId: String?,
    var completedAt: LocalDateTime?,
    override val createdAt: LocalDateTime,
    override val updatedAt: LocalDateTime,
    override val createdBy: String,
    override val updatedBy: String,
) : ResourceDTOInterface,
    Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. Only candidateEmail,
     * candidateContactNumber, checkId and completedAt may be null; every other string is read with
     * !!, which throws if a null comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as LocalDateTime?,
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Any change to the order or types here must be mirrored in the Parcel constructor, or fields
     * will be read into the wrong properties.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(id)
        parcel.writeString(candidateName)
        parcel.writeString(candidateEmail)
        parcel.writeString(candidateContactNumber)
        parcel.writeString(requesterName)
        parcel.writeString(requesterEmail)
        parcel.writeString(requesterContactNumber)
        parcel.writeString(requestStatus)
        parcel.writeString(checkId)
        // The LocalDateTime values go through Java serialization; the nullable completedAt is cast
        // back to LocalDateTime? when read.
        parcel.writeSerializable(completedAt)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(updatedAt)
        parcel.writeString(createdBy)
        parcel.writeString(updatedBy)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds the Parcelable.Creator it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<RequestDTO> {
        override fun createFromParcel(parcel: Parcel): RequestDTO = RequestDTO(parcel)

        override fun newArray(size: Int): Array<RequestDTO?> = arrayOfNulls(size)
    }
}
