/*
 * Screen state, either Loading or Ready with a token; LoadTalvoriaTokenJob emits Ready.
 */
package app.settings.state

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken

sealed class RenrinexState {
    data object Loading : RenrinexState()
    data class Ready(val token: ZonePaymentMethodToken) : RenrinexState()
}
