package app.di7

import app.location.state.TravelEstimatorImpl
import kotlin.jvm.functions.Function2
import place.location.DistanceCalculator
import place.location.PlaceRepositoryHolder
import place.location.PlaceRepositoryWrapper
import place.location.ReadinessChecker

/**
 * Resolves all four collaborators from the scope in constructor order; a missing binding for any
 * of them fails the whole construction.
 */
object TripServiceFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any {
        // Argument order must match the TravelEstimatorImpl constructor.
        return TravelEstimatorImpl(
            scope.a<PlaceRepositoryHolder>(null, null, PlaceRepositoryHolder::class),
            scope.a<DistanceCalculator>(null, null, DistanceCalculator::class),
            scope.a<PlaceRepositoryWrapper>(null, null, PlaceRepositoryWrapper::class),
            scope.a<ReadinessChecker>(null, null, ReadinessChecker::class)
        )
    }
}
