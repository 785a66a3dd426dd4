/*
 * Models the kind of a payment method as a closed set of serializable types, each carrying a
 * string code. Fixed kinds are singleton objects built from the companion constants. ZoneCard and
 * AlsaPlusCard instead take the code as data, so two of them with the same code are equal.
 */
package app.meep.domain.models.paymentmethod

import java.io.Serializable

/**
 * Type of a [PaymentMethod] (*Credit Card*, *Paypal*, *Zone Card*, etc).
 */
sealed class PaymentMethodType(
    open val value: String
) : Serializable {
    companion object{
        const val ABT = "ABT"
        const val CREDIT_CARD = "CREDIT_CARD"
        const val ZALDEVEX_CARD = "ZALDEVEX_CARD"
        const val TUZSA_CARD = "TUZSA_CARD"
        const val CYPRUS_MOTION_CARD = "CYPRUS_MOTION_CARD"
        const val TALVORIA_CARD = "TALVORIA_CARD"
        const val PAYPAL = "PAYPAL"
    }

    /**
     * A payment method type that isn't recognised.
     */
    data object Unknown : PaymentMethodType("")

    data object CreditCard : PaymentMethodType(CREDIT_CARD)

    data class ZoneCard(
        override val value: String,
    ): PaymentMethodType(value) {
        enum class Type{
            UNKNOWN,
            ZALDEVEX_CARD,
            CYPRUS_MOTION_CARD,
            TALVORIA_CARD,
        }
        /**
         * Maps the code to Type by exact string match, so a ZoneCard built with "TUZSA_CARD", or
         * with any other unlisted code, yields UNKNOWN.
         */
        val type get() = when (value) {
            "ZALDEVEX_CARD" -> Type.ZALDEVEX_CARD
            "CYPRUS_MOTION_CARD" -> Type.CYPRUS_MOTION_CARD
            "TALVORIA_CARD" -> Type.TALVORIA_CARD
            else -> Type.UNKNOWN
        }
    }

    data object Paypal : PaymentMethodType(PAYPAL)

    data object Abt : PaymentMethodType(ABT)

    data class AlsaPlusCard(
        override val value: String,
    ) : PaymentMethodType(value)
}
