/*
 * Builds a GamificationReserveRepository from the ZoneRepository, PaymentRemoteApi and
 * TripStatusGateway bindings plus one Boolean flag.
 */
package app.di.definitions2

import reserve.GamificationReserveRepository
import repository5.PaymentRemoteApi
import app.tripstatus.TripStatusGateway
import repository.ZoneRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object FlaggedBundleDefinition : Function2<Scope, ParametersHolder, GamificationReserveRepository> {
    /**
     * The flag is the Boolean registered under the "ShowGamification" qualifier. A Boolean
     * registered without that qualifier would not satisfy this lookup.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GamificationReserveRepository(
        companyZoneRepository = scope.get<ZoneRepository>(),
        gamificationEnabled = scope.get<Boolean>(named("ShowGamification")),
        reserveSource = scope.get<PaymentRemoteApi>(),
        tokenStore = scope.get<TripStatusGateway>(),
    )
}
