package drarador

import app.meep.domain.models.paymentmethod.ZonePaymentMethod

/** Callback of the payment screens when a zone payment method is chosen to add a card to. */
typealias ZonePaymentMethodSelectedAction = (ZonePaymentMethod) -> Unit
