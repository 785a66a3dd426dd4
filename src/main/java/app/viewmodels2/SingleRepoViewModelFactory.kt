package app.viewmodels2

import app.meep.zonecard2.ZonePaymentMethodFinder
import app.provisioning.ui.CardLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds CardLinkViewModel around a ZonePaymentMethodFinder from the scope,
 * the same dependency type the settings factory uses, and reads no injection parameters.
 */
object SingleRepoViewModelFactory : Function2<Scope, ParametersHolder, CardLinkViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): CardLinkViewModel {
        val repo = scope.get<ZonePaymentMethodFinder>()
        return CardLinkViewModel(repo)
    }
}
