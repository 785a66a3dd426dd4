/*
 * Builds a FirstItineraryLoader around the repository that the given Koin scope resolves.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.itinerary.FirstItineraryLoader

val serviceAdapterFactory = ServiceAdapterFactory()

class ServiceAdapterFactory : Function2<Scope, ParametersHolder, FirstItineraryLoader> {
    // A new loader is returned on every call to this factory.
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirstItineraryLoader =
        FirstItineraryLoader(
            repository = scope.get(),
        )
}
