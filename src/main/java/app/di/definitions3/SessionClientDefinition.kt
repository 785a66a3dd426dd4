/*
 * Builds a ZoneCardGateway from the DateRangeSource in the Koin scope; TripPlannerDefinition in
 * turn resolves ZoneCardGateway as one of its own dependencies.
 */
package app.di.definitions3

import app.calendar.DateRangeSource
import app.payment.card.ZoneCardGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionClientDefinition : Function2<Scope, ParametersHolder, ZoneCardGateway> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZoneCardGateway {
        return ZoneCardGateway(scope.get<DateRangeSource>())
    }
}
