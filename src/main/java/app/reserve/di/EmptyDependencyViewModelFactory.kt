package app.reserve.di

import app.launcher.ThirdPartyAppLauncher
import app.reserve.status.ReserveStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ReserveStatusViewModel with no constructor arguments.
 */
object EmptyDependencyViewModelFactory : (Scope, ParametersHolder) -> ReserveStatusViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ReserveStatusViewModel {

        // Resolved from the scope although the view model does not take it
        val thirdPartyAppLauncher: ThirdPartyAppLauncher = scope.get()

        return ReserveStatusViewModel()
    }
}
