/*
 * Calls tripStopSource.updateZone with the caller's input and the stop id fixed at construction.
 */
package itinerary

class StopLookupLambda(
    private val dependencies: StopDependencies,
    private val stopId: String,
) {
    suspend operator fun invoke(input: String) = dependencies.tripStopSource.updateZone(input, stopId)
}
