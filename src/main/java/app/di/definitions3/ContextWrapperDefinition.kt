/*
 * Wraps the scope's placeRepository in a new PlaceRepositoryWrapper on each call; the parameters
 * holder p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import place.location.PlaceRepositoryWrapper

val ContextWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    PlaceRepositoryWrapper(placeRepository = scope.get())
}
