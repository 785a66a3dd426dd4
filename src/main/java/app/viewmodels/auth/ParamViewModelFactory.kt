/*
 * Koin definition for app.phonevalidation's ChangePhoneViewModel. It takes ChangePhoneData as the
 * first injection parameter and resolves AccountHolder and LogoutHolder from the scope, in
 * constructor order.
 */
package app.viewmodels.auth

import app.phonevalidation.ChangePhoneViewModel
import changephone.ChangePhoneData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.AccountHolder
import usecases.LogoutHolder

object ParamViewModelFactory : Function2<Scope, ParametersHolder, ChangePhoneViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePhoneViewModel {
        // Without a ChangePhoneData at index 0, Koin throws when this view model is requested.
        val api = params.elementAt<ChangePhoneData>(0, ChangePhoneData::class)
        val userRepo = scope.get<AccountHolder>()
        val logoutRepo = scope.get<LogoutHolder>()
        return ChangePhoneViewModel(api, userRepo, logoutRepo)
    }
}
