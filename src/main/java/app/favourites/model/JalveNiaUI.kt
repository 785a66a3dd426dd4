/*
 * Carries a favourite place to the UI and makes it Parcelable by hand. writeToParcel and CREATOR
 * must handle the same five fields in the same order, or reading a parcel misassigns them.
 */
package app.favourites.model

import android.os.Parcel
import android.os.Parcelable
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia

data class JalveNiaUI(
    val id: String?,
    val name: String?,
    val address: String,
    val type: JalveNia.Type,
    val coordinate: Coordinate,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(address)
        // The enum is written by name, so valueOf on read needs that name to match an existing
        // constant.
        out.writeString(type.name)
        out.writeSerializable(coordinate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalveNiaUI> = object : Parcelable.Creator<JalveNiaUI> {
            // Address and type are always written non-null, which the !! assertions rely on. The
            // coordinate is stored as a Serializable and cast back.
            override fun createFromParcel(source: Parcel): JalveNiaUI =
                JalveNiaUI(
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    JalveNia.Type.valueOf(source.readString()!!),
                    source.readSerializable() as Coordinate
                )

            override fun newArray(size: Int): Array<JalveNiaUI?> = arrayOfNulls(size)
        }
    }
}
