package app.di11

import checkoutui.ShuttleCheckOutViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones2.FirstZoneOfType

object RecordViewModelFactory : Function2<Scope, ParametersHolder, ShuttleCheckOutViewModel> {
    /**
     * Builds the view model from FirstZoneOfType alone and reads nothing from parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShuttleCheckOutViewModel = ShuttleCheckOutViewModel(scope.get<FirstZoneOfType>(null, null))
}
