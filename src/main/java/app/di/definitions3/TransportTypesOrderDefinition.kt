/*
 * Builds a VisibleTransportContext from a value bound under the "TransportTypesOrder" qualifier, a
 * ZoneRepository and a UserProfileStore. The first lookup gives no explicit type argument, so
 * changing that constructor parameter's type changes which binding Koin is asked for.
 */
package app.di.definitions3

import app.auth.UserProfileStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import zones2.VisibleTransportContext
import repository.ZoneRepository

internal object TransportTypesOrderDefinition : Function2<Scope, ParametersHolder, VisibleTransportContext> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): VisibleTransportContext {
        // The Set's element type is taken from the constructor parameter
        return VisibleTransportContext(scope.get((StringQualifier(value = "TransportTypesOrder"))), scope.get<ZoneRepository>(), scope.get<UserProfileStore>())
    }
}
