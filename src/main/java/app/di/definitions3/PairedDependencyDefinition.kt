package app.di.definitions3

import org.koin.core.definition.Definition
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
import paymentcards.source.PaymentMethodDataSource

/**
 * The payment method source is resolved first into a local, then the profile store is resolved
 * inline; the constructor still receives the store as its first argument.
 */
val PairedDependencyDefinition: Definition<FindDefaultUserPaymentMethodUseCase> = {
    // The payment method source is resolved before the profile store.
    val paymentMethodDataSource: PaymentMethodDataSource = get()
    FindDefaultUserPaymentMethodUseCase(get(), paymentMethodDataSource)
}
