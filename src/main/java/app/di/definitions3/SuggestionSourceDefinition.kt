/*
 * Wraps the LocationRemoteSource from the calling scope in a new SuggestionSource; the parameters
 * handed to the definition play no part.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.merge.SuggestionSource
import location3.LocationRemoteSource

class SuggestionSourceDefinition : Function2<Scope, ParametersHolder, SuggestionSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionSource {
        return SuggestionSource(
            scope.get<LocationRemoteSource>()
        )
    }
}
