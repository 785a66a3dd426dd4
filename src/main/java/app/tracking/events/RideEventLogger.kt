package app.tracking.events

import java.util.ArrayList

/**
 * Ride analytics contract; results and filters are untyped and may hold null elements.
 */
interface RideEventLogger {
    fun logSearchResults(
        originName: String,
        destinationName: String,
        results: ArrayList<Any?>,
        filters: List<Any?>,
    )

    fun logSelectionMade(
        category: String,
        event: String,
        id: String,
    )

    /**
     * stepCount and stepNumber are separate ints; nothing here enforces stepNumber within
     * stepCount.
     */
    fun logStepCompleted(
        flowName: String,
        stepCount: Int,
        stepName: String,
        stepNumber: Int,
    )

    /**
     * originalAmount is nullable while amount is not, so only the original price may be absent.
     */
    fun logTripPayment(
        orderId: String,
        methodType: String,
        serviceName: String,
        productKind: String,
        amount: Double,
        originalAmount: Double?,
        status: String,
    )

    fun onSessionReset()

    fun onSessionStart()

    fun onSessionEnd()

    fun logScreenEvent(
        screenName: String,
        triggerSource: String,
    )
}
