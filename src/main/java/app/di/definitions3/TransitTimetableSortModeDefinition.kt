/*
 * Builds a StopTimesUseCase from a RoutesSortMode bound under the "TransitTimetableSortMode"
 * string qualifier, plus AccountApi and UserProfileStore. Koin matches on both type and qualifier,
 * so an unqualified RoutesSortMode definition would not satisfy the first lookup.
 */
package app.di.definitions3

import api.AccountApi
import app.auth.UserProfileStore
import app.meep.domain.models.transit.RoutesSortMode
import itinerary.StopTimesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object TransitTimetableSortModeDefinition : Function2<Scope, ParametersHolder, StopTimesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): StopTimesUseCase {
        return StopTimesUseCase(scope.get<RoutesSortMode>((StringQualifier(value = "TransitTimetableSortMode"))), scope.get<AccountApi>(), scope.get<UserProfileStore>())
    }
}
