/*
 * Builds a CurrentLocationSearchSuggestionsProvider. Its places repository is found by parameter
 * type, and the LocationSource and AccessChecker bindings supply location and permission checks.
 */
package app.di.definitions2

import app.search.suggestions.CurrentLocationSearchSuggestionsProvider
import location.LocationSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import permissions.AccessChecker

object TripleStoreDefinition : Function2<Scope, ParametersHolder, CurrentLocationSearchSuggestionsProvider> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CurrentLocationSearchSuggestionsProvider(
        placesRepository = scope.get(),
        locationProvider = scope.get<LocationSource>(),
        permissionChecker = scope.get<AccessChecker>(),
    )
}
