package app.di5

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Registers both definitions; the screen view model is scoped to its owner, the timer is shared.
 */
object ModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Screen view model as a factory, screen timer as a singleton, both in the root scope
        module.viewModel(definition = ViewModelDefinition)
        module.single(definition = SingleDefinition)
    }
}
