/*
 * Lists the screen states: idle, loading, an error given as a string resource id, and three card
 * cases that carry the data the UI needs for each.
 */
package app.provisioning.ui

import androidx.annotation.StringRes
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import java.time.LocalDate

sealed  class CardLinkState {

    data object Idle : CardLinkState()
    data object Loading : CardLinkState()

    data class Error(@StringRes val message: Int) : CardLinkState()

    data class RenriNexNotLinked(
        val otpBottomSheetVisibility: Boolean,
    ) : CardLinkState()

    /**
     * Emitted when the card has an expiration date but cannot yet be checked with the in-app SDK.
     */
    data class RenriNexNotRegistered(
        val token: ZonePaymentMethodToken,
        val expirationDate: LocalDate,
        val cardNumber: String,
    ): CardLinkState()

    data class RenriNexNotAdded(val token: ZonePaymentMethodToken): CardLinkState()
}
