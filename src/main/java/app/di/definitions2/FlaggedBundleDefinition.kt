package app.di.definitions2

import reserve.GamificationReserveRepository
import j7.PaymentRemoteApi
import j7.TripStatusGateway
import app.zones.ZoneRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The flag comes from a Boolean bound under the qualifier "ShowGamification"; without that named
 * binding, resolution throws rather than falling back to a default.
 */
object FlaggedBundleDefinition : Function2<Scope, ParametersHolder, GamificationReserveRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = GamificationReserveRepository(
        config = scope.get<ZoneRepository>(),
        allowVoucherHold = scope.get<Boolean>(named("ShowGamification")),
        api = scope.get<PaymentRemoteApi>(),
        tripStatusDataSource = scope.get<TripStatusGateway>(),
    )
}
