/*
 * Calls tripRouteSource.submitZone with the caller's input first, then the origin, destination and
 * includeTransfers fixed at construction.
 */
package itinerary

class TripSearchLambda(
    private val dependencies: TripDependencies,
    private val origin: String,
    private val destination: String,
    private val includeTransfers: Boolean,
) {
    suspend operator fun invoke(input: String) =
        dependencies.tripRouteSource.submitZone(input, origin, destination, includeTransfers)
}
