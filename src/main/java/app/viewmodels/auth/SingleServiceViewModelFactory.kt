package app.viewmodels.auth

import app.settings.ui.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.LoginHolder

/**
 * Koin definition that builds a ChangePasswordViewModel around a LoginHolder from the scope.
 * Because AuthViewModelsModule registers it with factory, each request gets a new instance.
 */
object SingleServiceViewModelFactory : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordViewModel {
        val service = scope.get<LoginHolder>()
        return ChangePasswordViewModel(service)
    }
}
