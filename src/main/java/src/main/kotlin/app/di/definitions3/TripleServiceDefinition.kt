package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userAccess.AccessUseCases

/**
 * Resolves user holder, zone card payment use case and vehicle repository; p unused.
 */
val TripleServiceDefinition = { scope: Scope, p: ParametersHolder ->
    AccessUseCases(
        userHolder = scope.get(),
        zoneCardPaymentUseCase = scope.get(),
        vehicleRepository = scope.get(),
    )
}
