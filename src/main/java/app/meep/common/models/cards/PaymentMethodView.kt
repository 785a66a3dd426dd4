/*
 * Represents a stored payment method for display, with one subclass per kind: transit cards,
 * credit cards, PayPal, zone cards and an unrecognised fallback. Each subclass implements
 * Parcelable by hand, and its companion CREATOR must read fields in exactly the order
 * writeToParcel wrote them, so the two must always change together. Booleans travel as 0/1 ints,
 * dates go through Java serialization, and a nullable Boolean is written as a presence flag
 * followed by its value. The base class supplies null expiry defaults, and a name that falls back
 * to cardType, for subclasses that do not override them.
 */
package app.meep.common.models.cards

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

sealed class PaymentMethodView : Parcelable {
    abstract val isDefault: Boolean

    abstract val imageUrl: String?

    abstract val token: String

    abstract val cardType: String

    abstract val paymentMethodType: String

    abstract val isActivated: Boolean

    /**
     * Null by default; only subclasses that take an expiry date in their constructor override it.
     */
    open val expirationDate: LocalDate? = null

    /**
     * Tri-state value: null means the expiry is unknown or not applicable, which is distinct from
     * false.
     */
    open val isExpired: Boolean? = null

    /**
     * A complete user friendly title for the card.
     */
    open val name: String by lazy { cardType }

    /**
     * Only an explicit true blocks selection, so null counts as selectable. For example,
     * PaypalView never overrides isExpired, leaves it null, and always returns true here.
     */
    open fun isSelectableAsDefault(): Boolean = isExpired != true

    /**
     * Takes its name directly from the constructor instead of deriving it from cardType.
     */
    data class AlsaPlusCardView(
        override val isDefault: Boolean,
        override val name: String,
        override val imageUrl: String?,
        override val token: String,
        val cardNumber: String,
        override val cardType: String,
        override val paymentMethodType: String,
        override val isActivated: Boolean,
        override val expirationDate: LocalDate?,
        override val isExpired: Boolean?
    ) : PaymentMethodView() {
        /**
         * Returns zero because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order sets the wire layout that CREATOR.createFromParcel reads back. Here name
         * comes second, unlike the other subclasses.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(name)
            parcel.writeString(imageUrl)
            parcel.writeString(token)
            parcel.writeString(cardNumber)
            parcel.writeString(cardType)
            parcel.writeString(paymentMethodType)
            parcel.writeInt(if (isActivated) 1 else 0)
            // A null date is written as a serialized null, and the reader casts it back to
            // LocalDate?.
            parcel.writeSerializable(expirationDate)
            // Encodes the tri-state value: null writes [0], false writes [1, 0] and true writes
            // [1, 1]. The reader consumes a second int only when the first one is nonzero.
            if (isExpired == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isExpired) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<AlsaPlusCardView> {
            /**
             * Arguments are evaluated left to right, which keeps the reads in write order. The !!
             * assertions hold because the writer only ever writes non-null strings into those
             * slots. For isExpired, the second readInt runs only after a nonzero flag.
             */
            override fun createFromParcel(parcel: Parcel): AlsaPlusCardView = AlsaPlusCardView(
                isDefault = parcel.readInt() != 0,
                name = parcel.readString()!!,
                imageUrl = parcel.readString(),
                token = parcel.readString()!!,
                cardNumber = parcel.readString()!!,
                cardType = parcel.readString()!!,
                paymentMethodType = parcel.readString()!!,
                isActivated = parcel.readInt() != 0,
                expirationDate = parcel.readSerializable() as LocalDate?,
                isExpired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            /**
             * Standard Parcelable array factory; its slots start out null.
             */
            override fun newArray(size: Int): Array<AlsaPlusCardView?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the other subclasses, imageUrl is non-null here, so reading it back uses !!.
     */
    data class CreditCardView(
        override val isDefault: Boolean,
        override val imageUrl: String,
        override val token: String,
        override val cardType: String,
        override val expirationDate: LocalDate?,
        override val isActivated: Boolean,
        override val isExpired: Boolean?,
        val last4: String,
        val maskedNumber: String,
        override val paymentMethodType: String,
        val validUntilDate: LocalDate?,
    ) : PaymentMethodView() {
        /**
         * Recomputed on every access. For example, cardType "VISA" with last4 "1234" gives "VISA
         * *1234".
         */
        override val name: String
            get() = "$cardType *$last4"

        /**
         * Independent of isExpired. It uses today's date in the system default zone, and a null
         * validUntilDate is never outdated. Because isBefore is strict, a card valid until today
         * is not yet outdated.
         */
        fun isOutdated(): Boolean = validUntilDate != null && validUntilDate.isBefore(LocalDate.now())

        override fun describeContents(): Int = 0

        /**
         * Field order differs from AlsaPlusCardView, since isExpired follows isActivated here.
         * Each subclass has its own layout, which only its own CREATOR can read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(token)
            parcel.writeString(cardType)
            parcel.writeSerializable(expirationDate)
            parcel.writeInt(if (isActivated) 1 else 0)
            // Uses the same presence-flag encoding as AlsaPlusCardView: [0], [1, 0] or [1, 1].
            if (isExpired == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isExpired) 1 else 0)
            }
            parcel.writeString(last4)
            parcel.writeString(maskedNumber)
            parcel.writeString(paymentMethodType)
            // Written last, so createFromParcel must read it last.
            parcel.writeSerializable(validUntilDate)
        }

        companion object CREATOR : Parcelable.Creator<CreditCardView> {
            /**
             * Mirrors writeToParcel step by step, including the conditional second read for
             * isExpired.
             */
            override fun createFromParcel(parcel: Parcel): CreditCardView = CreditCardView(
                isDefault = parcel.readInt() != 0,
                imageUrl = parcel.readString()!!,
                token = parcel.readString()!!,
                cardType = parcel.readString()!!,
                expirationDate = parcel.readSerializable() as LocalDate?,
                isActivated = parcel.readInt() != 0,
                isExpired = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                last4 = parcel.readString()!!,
                maskedNumber = parcel.readString()!!,
                paymentMethodType = parcel.readString()!!,
                validUntilDate = parcel.readSerializable() as LocalDate?,
            )

            override fun newArray(size: Int): Array<CreditCardView?> = arrayOfNulls(size)
        }
    }

    /**
     * Has no expiry fields, so expirationDate and isExpired keep the base null defaults.
     */
    data class PaypalView(
        override val isDefault: Boolean,
        override val imageUrl: String?,
        override val token: String,
        override val cardType: String,
        override val paymentMethodType: String,
        override val isActivated: Boolean,
        val email: String,
    ) : PaymentMethodView() {
        /**
         * The email stands in for the display name.
         */
        override val name: String
            get() = email

        override fun describeContents(): Int = 0

        /**
         * Writes seven fields with imageUrl nullable. The order must match createFromParcel below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(token)
            parcel.writeString(cardType)
            parcel.writeString(paymentMethodType)
            parcel.writeInt(if (isActivated) 1 else 0)
            parcel.writeString(email)
        }

        companion object CREATOR : Parcelable.Creator<PaypalView> {
            override fun createFromParcel(parcel: Parcel): PaypalView = PaypalView(
                isDefault = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                token = parcel.readString()!!,
                cardType = parcel.readString()!!,
                paymentMethodType = parcel.readString()!!,
                isActivated = parcel.readInt() != 0,
                email = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<PaypalView?> = arrayOfNulls(size)
        }
    }

    /**
     * Fallback for unrecognised methods. It does not override name, so the base lazy value returns
     * cardType on first access.
     */
    data class Unknown(
        override val isDefault: Boolean,
        override val imageUrl: String?,
        override val token: String,
        override val cardType: String,
        override val isActivated: Boolean,
        override val paymentMethodType: String,
    ) : PaymentMethodView() {
        override fun describeContents(): Int = 0

        /**
         * Here isActivated is written before paymentMethodType, which is the reverse of
         * PaypalView. The reader follows this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(token)
            parcel.writeString(cardType)
            parcel.writeInt(if (isActivated) 1 else 0)
            parcel.writeString(paymentMethodType)
        }

        companion object CREATOR : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown = Unknown(
                isDefault = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                token = parcel.readString()!!,
                cardType = parcel.readString()!!,
                isActivated = parcel.readInt() != 0,
                paymentMethodType = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    /**
     * Overrides isExpired with a non-null Boolean, so isSelectableAsDefault returns true exactly
     * when isExpired is false. The name comes from the constructor.
     */
    data class ZoneCardView(
        override val isDefault: Boolean,
        override val imageUrl: String?,
        override val token: String,
        override val cardType: String,
        override val paymentMethodType: String,
        val minBalance: Double,
        val symbol: String,
        val prefix: String,
        val acceptPayments: Boolean,
        val cardNumber: String,
        val idCard: String?,
        val cardTypeName: String,
        val balance: String,
        override val isActivated: Boolean,
        override val expirationDate: LocalDate?,
        override val isExpired: Boolean,
        val currencyCode: String,
        val customerNumber: String,
        override val name: String,
        val statusResId: Int,
        val validityStatusResId: Int,
    ) : PaymentMethodView() {
        override fun describeContents(): Int = 0

        /**
         * Writes twenty-one fields, in which idCard and imageUrl may be null strings. The two
         * resource ids go out as plain ints.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isDefault) 1 else 0)
            parcel.writeString(imageUrl)
            parcel.writeString(token)
            parcel.writeString(cardType)
            parcel.writeString(paymentMethodType)
            parcel.writeDouble(minBalance)
            parcel.writeString(symbol)
            parcel.writeString(prefix)
            parcel.writeInt(if (acceptPayments) 1 else 0)
            parcel.writeString(cardNumber)
            parcel.writeString(idCard)
            parcel.writeString(cardTypeName)
            parcel.writeString(balance)
            parcel.writeInt(if (isActivated) 1 else 0)
            parcel.writeSerializable(expirationDate)
            // Because isExpired is non-null here, it is a single 0/1 int with no presence flag, so
            // this layout does not match the other subclasses.
            parcel.writeInt(if (isExpired) 1 else 0)
            parcel.writeString(currencyCode)
            parcel.writeString(customerNumber)
            parcel.writeString(name)
            parcel.writeInt(statusResId)
            parcel.writeInt(validityStatusResId)
        }

        companion object CREATOR : Parcelable.Creator<ZoneCardView> {
            /**
             * Reads the fields back in write order. Nullable idCard and imageUrl skip the !!
             * assertion.
             */
            override fun createFromParcel(parcel: Parcel): ZoneCardView = ZoneCardView(
                isDefault = parcel.readInt() != 0,
                imageUrl = parcel.readString(),
                token = parcel.readString()!!,
                cardType = parcel.readString()!!,
                paymentMethodType = parcel.readString()!!,
                minBalance = parcel.readDouble(),
                symbol = parcel.readString()!!,
                prefix = parcel.readString()!!,
                acceptPayments = parcel.readInt() != 0,
                cardNumber = parcel.readString()!!,
                idCard = parcel.readString(),
                cardTypeName = parcel.readString()!!,
                balance = parcel.readString()!!,
                isActivated = parcel.readInt() != 0,
                expirationDate = parcel.readSerializable() as LocalDate?,
                isExpired = parcel.readInt() != 0,
                currencyCode = parcel.readString()!!,
                customerNumber = parcel.readString()!!,
                name = parcel.readString()!!,
                statusResId = parcel.readInt(),
                validityStatusResId = parcel.readInt()
            )

            /**
             * Array factory required by Parcelable.Creator; every slot starts null.
             */
            override fun newArray(size: Int): Array<ZoneCardView?> = arrayOfNulls(size)
        }
    }
}
