/*
 * Holds a phone number as form input, checked against a phone pattern, and lets it travel in a
 * Parcel. Only the country code and number are parcelled, in that order. The creator reads them
 * back in the same order into a fresh state.
 */
package ui.formfields

import android.os.Parcel
import android.os.Parcelable
import app.meep.domain.models.Phone
import java.util.regex.Pattern

class PhoneFieldState(initialPhone: Phone = Phone("", "")) :
    InputFieldState<Phone>(initialPhone, PhoneFieldPredicate, PhoneFieldErrorStringId),
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(value2.countryCode)
            writeString(value2.phoneNumber)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = PhoneFieldStateCreator()
    }

    private object PhoneFieldPredicate : (Phone) -> Boolean {
        override fun invoke(phone: Phone): Boolean {
            return Pattern.matches(PATTERN, phone.fullPhone)
        }

        /**
         * Accepts, for example, "+34 600 123 4567": an optional + with 1–3 digits and a space,
         * then three digits (parentheses allowed), then 2–3 digits and 4 digits, each after an
         * optional -, space or dot.
         */
        private const val PATTERN = "^(\\+\\d{1,3}( )?)?((\\(\\d{3}\\))|\\d{3})[- .]?\\d{2,3}[- .]?\\d{4}$"
    }

    private object PhoneFieldErrorStringId : (Phone) -> Int? {
        override fun invoke(_unused: Phone): Int? = null
    }

    class PhoneFieldStateCreator : Parcelable.Creator<PhoneFieldState> {
        override fun createFromParcel(parcel: Parcel): PhoneFieldState {
            // Null reads become empty strings.
            return PhoneFieldState().apply { value2 = with(parcel) { Phone(readString() ?: "", readString() ?: "") } }
        }

        override fun newArray(size: Int): Array<PhoneFieldState?> = arrayOfNulls(size)
    }
}
