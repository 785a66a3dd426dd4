/*
 * Assembles a TravelEstimatorImpl from four scope lookups, PlaceRepositoryHolder,
 * DistanceCalculator, PlaceRepositoryWrapper and ReadinessChecker, and returns it as a
 * TravelEstimator.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.location.state.TravelEstimator
import app.location.state.TravelEstimatorImpl
import place.location.DistanceCalculator
import place.location.PlaceRepositoryHolder
import place.location.PlaceRepositoryWrapper
import place.location.ReadinessChecker

object TripServiceFactory : Function2<Scope, ParametersHolder, TravelEstimator> {
    override fun invoke(scope: Scope, params: ParametersHolder): TravelEstimator {
        // Arguments are positional, so their order must match TravelEstimatorImpl's constructor;
        // any one unbound type makes the whole creation fail.
        return TravelEstimatorImpl(
            scope.get<PlaceRepositoryHolder>(),
            scope.get<DistanceCalculator>(),
            scope.get<PlaceRepositoryWrapper>(),
            scope.get<ReadinessChecker>()
        )
    }
}
