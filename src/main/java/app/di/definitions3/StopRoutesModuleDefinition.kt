package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import itinerary.StopRoutesModule
import api.PaymentApi

/**
 * Builds a StopRoutesModule from the PaymentApi in the scope; the parameters holder p2 is ignored.
 */
internal object StopRoutesModuleDefinition : Function2<Scope, ParametersHolder, StopRoutesModule> {
    /**
     * Null qualifier and null parameters select the unqualified PaymentApi binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): StopRoutesModule = StopRoutesModule(p1.get<PaymentApi>())
}
