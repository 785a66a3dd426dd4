/*
 * Builds a SessionDelegate around the zone-source ZoneRepository resolved from the Koin scope,
 * constructing a new delegate per invoke call.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [app.session2.SessionDelegate]. */
internal object SessionDelegateFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.session2.SessionDelegate = app.session2.SessionDelegate(
        scope.get<app.zone.source.ZoneRepository>()
    )
}
