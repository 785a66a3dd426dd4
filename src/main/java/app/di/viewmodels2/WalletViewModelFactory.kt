/*
 * Builds a CompanyZoneListViewModel for Koin, passing the scope's ZoneIdResolver as its zone
 * repository. Parameters given at the call site are not read.
 */
package app.di.viewmodels2

import app.booking.ui.CompanyZoneListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones2.ZoneIdResolver

internal object WalletViewModelFactory : Function2<Scope, ParametersHolder, CompanyZoneListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanyZoneListViewModel =
        CompanyZoneListViewModel(
            zoneRepository = scope.get<ZoneIdResolver>(),
        )
}
