package app.sharing.ui

import app.meep.domain.models.promotions.Promotion

/**
 * The bike sheet's reserve dialog as its other version's handlers set it (ReserveEventHandler and the Set/Reset actions):
 * none, a booking error's message, a low balance, no valid payment method, or the zone's promotion.
 */
sealed interface ReserveApi {
    data object Idle : ReserveApi
    data class Error(val type: String) : ReserveApi
    data object LowBalance : ReserveApi
    data object PaymentMethodError : ReserveApi
    data class PromotionDialog(val promotion: Promotion) : ReserveApi
}
