/*
 * Builds a LegReserveReleaser for Koin around the ParkingApi resolved from the calling scope;
 * resolution throws if the scope has none.
 */
package app.di.definitions3

import parking2.ParkingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.reserve2.LegReserveReleaser

class LegReserveReleaserDefinition : Function2<Scope, ParametersHolder, LegReserveReleaser> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegReserveReleaser {
        return LegReserveReleaser(
            scope.get<ParkingApi>()
        )
    }
}
