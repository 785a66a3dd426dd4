/*
 * Builds a ZoneApiHolder around the ZoneApi resolved from the calling scope; the supplied
 * parameters play no part.
 */
package app.di.definitions3

import zones2.ZoneApiHolder
import org.koin.core.parameter.ParametersHolder
import repositories.ZoneApi
import org.koin.core.scope.Scope

class ZoneApiHolderDefinition : Function2<Scope, ParametersHolder, ZoneApiHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneApiHolder {
        return ZoneApiHolder(
            scope.get<ZoneApi>()
        )
    }
}
