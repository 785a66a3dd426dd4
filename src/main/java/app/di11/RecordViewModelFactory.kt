package app.di11

import checkoutui.ShuttleCheckOutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones2.FirstZoneOfType

object RecordViewModelFactory : Function2<Scope, ParametersHolder, ShuttleCheckOutViewModel> {
    /**
     * Builds the view model from FirstZoneOfType alone and reads nothing from p2.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ShuttleCheckOutViewModel = ShuttleCheckOutViewModel(p1.get<FirstZoneOfType>(null, null))
}
