/*
 * Builds a RechargeEventBusImpl for Koin; the parameters holder is ignored.
 */
package di

import app.meep.zonecard2.RechargeEventBusImpl
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object RechargeEventBusDefinition: Function2<Scope, ParametersHolder, RechargeEventBusImpl> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RechargeEventBusImpl {
        return RechargeEventBusImpl(
            context = scope.get(
                qualifier = StringQualifier(
                    "io",
                ),
            ),
        )
    }
}
