/*
 * Wraps the DateRangeSource through which ZoneCardPaymentUseCase fetches a card's transaction
 * history.
 */
package app.payment.card

import app.calendar.DateRangeSource

class ZoneCardGateway(
    val client: DateRangeSource,
)
