package app.viewmodels2

import app.meep.zonecard2.ZonePaymentMethodFinder
import app.scheduling.TimerHolder
import app.settings.state.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds SettingsViewModel from a ZonePaymentMethodFinder and a TimerHolder,
 * both resolved from the scope in constructor order. It reads no injection parameters, so it can
 * be requested without any.
 */
object RepoAndServiceViewModelFactory : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsViewModel {
        val zonePaymentMethodFinder = scope.get<ZonePaymentMethodFinder>()
        val timerHolder = scope.get<TimerHolder>()
        return SettingsViewModel(zonePaymentMethodFinder, timerHolder)
    }
}
