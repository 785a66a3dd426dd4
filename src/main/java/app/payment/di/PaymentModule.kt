/*
 * Koin module, not created eagerly at start, that registers both payment view model creators as
 * factories, so each injection builds a new view model from the caller's parameters.
 */
package app.payment.di

import org.koin.core.module.Module
import org.koin.dsl.module

object PaymentModule {
    val module: Module = module(createdAtStart = false, moduleDeclaration = PaymentModuleDefinition)

    object PaymentModuleDefinition : (Module) -> Unit {
        override fun invoke(module: Module) {
            module.factory(definition = PaymentTokenViewModelCreator);
            module.factory(definition = PaymentTokenNameViewModelCreator);
        }
    }
}
