package drarador

import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

/** Callback of the payment screens when a zone card of a zone payment method is opened. */
typealias ZoneCardSelectedAction = (PaymentMethod, ZonePaymentMethod) -> Unit
