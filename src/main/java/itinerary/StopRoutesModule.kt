package itinerary

import api.PaymentApi

/**
 * @property api The [PaymentApi] instance
 */
class StopRoutesModule(
    val api: PaymentApi
)
