package app.di.definitions3

import app.di.params.ParametersHolder
import app.di.scope.Scope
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
