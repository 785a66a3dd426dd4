/*
 * Declares a Koin module that binds three view models to their definition objects. Each one is
 * registered with factory, so every request builds a new instance, and the bindings apply only
 * after the module is loaded into Koin.
 */
package app.viewmodels2

import renrinex.RenrinexInfoViewModel as CardInfoViewModel
import app.provisioning.ui.CardLinkViewModel
import app.settings.state.SettingsViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ViewModelsModule {
    /**
     * module() runs the configurator immediately, so the bindings are declared when this object is
     * first initialized.
     */
    val viewModelModule: Module = module(moduleDeclaration = ViewModelModuleConfigurator)
    object ViewModelModuleConfigurator : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Each binding is keyed by its view model type, so the order of these registrations
            // does not affect resolution.
            module.factory<CardLinkViewModel>(definition = SingleRepoViewModelFactory)
            // The card offer modal that the itinerary shows for a zone with the offer.
            module.factory<CardInfoViewModel>(definition = DualRepoViewModelFactory)
            module.factory<SettingsViewModel>(definition = RepoAndServiceViewModelFactory)
        }
    }
}
