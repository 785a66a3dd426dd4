/*
 * Holds a payment method data source and exposes it publicly.
 */
package app.meep.zonecard2

import paymentcards.source.PaymentMethodDataSource

class ZoneCardPaymentHolder(val repository: PaymentMethodDataSource)
