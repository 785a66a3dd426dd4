/*
 * Builds a SubzoneViewModel for Koin with the scope's LoadAllZones as its repository. Any
 * parameters the caller passes are ignored.
 */
package app.di.viewmodels4

import zones2.LoadAllZones
import app.calnobex.ui.SubzoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, SubzoneViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubzoneViewModel =
        SubzoneViewModel(
            repository = scope.get<LoadAllZones>(),
        )
}
