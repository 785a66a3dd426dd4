package app.settings.state

import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken

/**
 * One-shot events from the settings view model to the renrinex screen.
 */
sealed class RenrinexEvent {
    data class NavigateToAddRenrinex(val token: ZonePaymentMethodToken) : RenrinexEvent()
}
