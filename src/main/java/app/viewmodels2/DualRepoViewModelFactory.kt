package app.viewmodels2

import app.meep.login.SessionApiHolder
import app.meep.zonecard2.KeyLookupHelper
import renrinex.RenrinexInfoViewModel as CardInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds the view model imported under the alias CardInfoViewModel from a
 * SessionApiHolder and a KeyLookupHelper resolved from the scope. It reads no injection
 * parameters.
 */
object DualRepoViewModelFactory : Function2<Scope, ParametersHolder, CardInfoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CardInfoViewModel {
        val cardService = scope.get<SessionApiHolder>()
        val keyLookupHelper = scope.get<KeyLookupHelper>()
        return CardInfoViewModel(cardService, keyLookupHelper)
    }
}
