package app.meep.usecase

import paymentcards.source.PaymentMethodDataSource

/**
 * Only holds a PaymentMethodDataSource for whoever needs it.
 */
class StoreHolder(val store: PaymentMethodDataSource)
