package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import itinerary.StopRoutesModule
import api.PaymentApi

/**
 * Builds a StopRoutesModule from the PaymentApi in the scope; the parameters holder is ignored.
 */
internal object StopRoutesModuleDefinition : Function2<Scope, ParametersHolder, StopRoutesModule> {
    /**
     * Null qualifier and null parameters select the unqualified PaymentApi binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StopRoutesModule = StopRoutesModule(scope.get<PaymentApi>())
}
