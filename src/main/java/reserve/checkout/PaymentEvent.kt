package reserve.checkout

import app.meep.domain.models.promotions.Promotion

/**
 * Sealed set of payment outcomes held in a MutableState. None means nothing is pending. The other
 * variants carry a message or a promotion where they need one.
 */
sealed interface PaymentEvent {
    data object None : PaymentEvent
    data object LowBalance : PaymentEvent
    data class SomethingWrong(val message: String) : PaymentEvent
    data object PreauthorizationFee : PaymentEvent
    /**
     * The apply-promotion actions pass this promotion's id to the view model.
     */
    data class PromotionResource(val promotion: Promotion) : PaymentEvent
    data object PaymentMethodNotFoundOrInvalid : PaymentEvent
}
