/*
 * Builds a TransitResourceLoader from the Koin scope; the parameters holder is ignored.
 */
package di

import transit.filter.TransitResourceLoader
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransitResourceLoaderDefinition: Function2<Scope, ParametersHolder, TransitResourceLoader> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransitResourceLoader {
        // repository, prefs and appFavouritesRepository resolve by type, while
        // groupTransitStopsByPosition needs the binding named "GroupTransitStopsByPosition", so
        // renaming that qualifier on either side breaks lookup at runtime.
        return TransitResourceLoader(
            repository = scope.get(),
            prefs = scope.get(),
            appFavouritesRepository = scope.get(),
            groupTransitStopsByPosition = scope.get(StringQualifier("GroupTransitStopsByPosition")),
        )
    }
}
