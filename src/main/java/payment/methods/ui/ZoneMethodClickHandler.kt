package payment.methods.ui

import app.meep.domain.models.paymentmethod.ZonePaymentMethod

/** Click callback of a zone payment method row; it receives the row's zone payment method. */
typealias ZoneMethodClickHandler = (ZonePaymentMethod) -> Unit
