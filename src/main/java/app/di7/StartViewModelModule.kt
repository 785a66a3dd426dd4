package app.di7

import app.splash.start.StartViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object StartViewModelModule {
    val viewModelModule: Module =
        module(moduleDeclaration = StartViewModelModule.ViewModelModuleDefinition.instance)

    class ViewModelModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            // Registered as a Factory rather than a Singleton, so each lookup builds a fresh
            // StartViewModel.
            // No qualifier is used, so this is the only unqualified StartViewModel binding here.
            module.factory<StartViewModel>(definition = ViewModelDefinition.instance)
            // The sign-in screen's view model over AuthApi, ZoneSourceWrapper, SettingsApiHolder and LoginUseCase.
            module.factory<app.signin.SignInViewModel> { app.signin.SignInViewModel(get(), get(), get(), get()) }
        }

        companion object {
            val instance: ViewModelModuleDefinition = ViewModelModuleDefinition()
        }
    }
}
