/*
 * Assembles a ZoneCardPaymentUseCase from ZoneCardGateway, ZonePaymentMethodsLoader and
 * SessionApiHolder resolved in the Koin scope, in constructor order. ZoneCardGateway is the type
 * SessionClientDefinition builds from a DateRangeSource, so this lookup depends on that chain as
 * well.
 */
package app.di.definitions3

import app.meep.login.SessionApiHolder
import app.meep.zonecard2.ZonePaymentMethodsLoader
import app.payment.card.ZoneCardGateway
import app.payment.card.ZoneCardPaymentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TripPlannerDefinition : Function2<Scope, ParametersHolder, ZoneCardPaymentUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZoneCardPaymentUseCase {
        return ZoneCardPaymentUseCase(scope.get<ZoneCardGateway>(), scope.get<ZonePaymentMethodsLoader>(), scope.get<SessionApiHolder>())
    }
}
