/*
 * Models the kinds of payment card shown on a card screen as a sealed hierarchy, so a `when` over
 * a ZoneCard must handle every variant. Every variant carries the same token, number, balance,
 * status and payment flag, and sets its own text color instead of taking it as a constructor
 * value. TalvoriaCard and TorbeRa add a customer number and more fields, and only TorbeRa takes
 * its background from a constructor value, its cardType.
 */
package app.meep.mycard.ui.model

import androidx.compose.ui.graphics.Color
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.mycard.R
import java.time.LocalDate

sealed class ZoneCard {
    abstract val acceptPayments: Boolean
    abstract val token: PaymentMethodToken
    abstract val cardNumber: String
    abstract val balance: String
    abstract val status: String

    /**
     * Holds a drawable resource ID, not a color, for the image drawn behind the card.
     */
    abstract val background: Int

    abstract val textColor: Color

    data class Unknown(
        override val acceptPayments: Boolean,
        override val token: PaymentMethodToken,
        override val cardNumber: String,
        override val balance: String,
        override val status: String,
    ) : ZoneCard() {
        override val background: Int = R.drawable.logo_unknown
        /**
         * Color.Unspecified leaves the text color to the style or content color in effect.
         */
        override val textColor: Color = Color.Unspecified
    }

    data class CyprusMotionCard(
        override val acceptPayments: Boolean,
        override val token: PaymentMethodToken,
        override val cardNumber: String,
        override val balance: String,
        override val status: String,
    ) : ZoneCard() {
        override val background: Int = R.drawable.logo_cyprus_motion_shadow
        /**
         * Colors are ARGB longs; the leading FF makes them fully opaque.
         */
        override val textColor: Color = Color(0xFF00205C)
    }

    data class TalvoriaCard(
        override val acceptPayments: Boolean,
        override val token: PaymentMethodToken,
        override val cardNumber: String,
        val customerNumber: String,
        override val balance: String,
        override val status: String,
        val expirationDate: LocalDate?,
    ) : ZoneCard() {
        override val background: Int = R.drawable.logo_talvoria_shadow
        override val textColor: Color = Color(0xFFFFFFFF)
    }


    data class TorbeRa(
        override val acceptPayments: Boolean,
        override val balance: String,
        override val cardNumber: String,
        override val status: String,
        override val token: PaymentMethodToken,
        val cardType: TorbeRaType,
        val customerNumber: String,
        val messageTitle: String? = null,
        val message: String? = null,
        val validityStatus: String,
    ) : ZoneCard() {
        /**
         * Read once at construction, so the background follows the cardType passed in.
         */
        override val background: Int = cardType.background
        override val textColor: Color = Color(0xFF192857)
    }
}
