/*
 * Koin definition that builds the app.meep ChangePhoneViewModel from a Boolean injection parameter
 * and a LogoutHolder taken from the scope.
 */
package app.viewmodels.auth

import app.meep.changephone.ChangePhoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.LogoutHolder

object BooleanViewModelFactory : Function2<Scope, ParametersHolder, ChangePhoneViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePhoneViewModel {
        // The caller must pass a Boolean at index 0; if it is missing or of another type, Koin
        // throws.
        val account = params.elementAt<Boolean>(0, Boolean::class)
        val service = scope.get<LogoutHolder>()
        return ChangePhoneViewModel(account, service)
    }
}
