package app.viewmodels.auth

import app.imagepicker.ZoneStateStore
import app.meep.changephone.ChangePhoneViewModel
import app.settings.ui.ChangePasswordViewModel
// import errors.ProfileViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object AuthViewModelsModule {
    val viewModelModule: Module = module(moduleDeclaration = AuthModuleConfigurator)
    object AuthModuleConfigurator : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            module.factory<ChangePasswordViewModel>(definition = SingleServiceViewModelFactory)
            // ProfileViewModel needs a Set passed as its injection parameter; injecting it without
            // parameters fails.
            // module.factory<ProfileViewModel>(definition = SetViewModelFactory)  // bound once, by app.di6.ModuleHolder (errors.ProfileViewModel over the built UserService; this factory builds another version of it)
            module.factory<ZoneStateStore>(definition = SimpleViewModelFactory)
            module.factory<ChangePhoneViewModel>(definition = BooleanViewModelFactory)
            // Two different ChangePhoneViewModel classes share a simple name; the fully qualified
            // type keeps this binding separate from the line above.
            module.factory<app.phonevalidation.ChangePhoneViewModel>(definition = ParamViewModelFactory)
        }
    }
}
