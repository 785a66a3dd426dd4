/*
 * Holds display-ready ticket data passed between screens as a hand-written Parcelable.
 * writeToParcel and createFromParcel must use the same field order, because the parcel is read
 * back strictly in sequence.
 */
package app.meep.showticket

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import app.meep.domain.models.Fare

data class TicketUI(
  val logoUrl: String,
  val title: String,
  val paymentMethodName: String?,
  val date: String,
  val number: String,
  val price: Fare?,
  val qrInfo: String,
  @ColorInt val backgroundColor: Int,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(logoUrl)
    parcel.writeString(title)
    parcel.writeString(paymentMethodName)
    parcel.writeString(date)
    parcel.writeString(number)
    // The fare is stored with Java serialization, so Fare must be Serializable, and null is
    // written as null.
    parcel.writeSerializable(price)
    parcel.writeString(qrInfo)
    parcel.writeInt(backgroundColor)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketUI> {
    override fun createFromParcel(parcel: Parcel): TicketUI {
      // Fields are read in write order. Every !! throws if null was written, so only
      // paymentMethodName and price may be null.
      return TicketUI(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Fare?,
        parcel.readString()!!,
        parcel.readInt())
    }

    override fun newArray(size: Int): Array<TicketUI?> {
      return arrayOfNulls(size)
    }
  }
}
