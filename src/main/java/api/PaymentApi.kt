package api

import itinerary.LegStopsContinuation

/**
 * Payment method add and remove operations.
 */
interface PaymentApi {

    fun addPaymentMethod(methodId: String, stopsJson: String, callback: LegStopsContinuation): Any?

    suspend fun removePaymentMethod(stopId: String)
}
