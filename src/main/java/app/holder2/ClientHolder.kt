/*
 * Holds a PaymentMethodDataSource in one read-only public property.
 */
package app.holder2

import paymentcards.source.PaymentMethodDataSource

class ClientHolder(
    val client: PaymentMethodDataSource
)
