/*
 * Internal Koin definition that builds a StartViewModel from five container-resolved dependencies
 * in constructor order. StartViewModelModule registers it as a factory, so every lookup runs this
 * and gets a new view model, while each dependency follows its own registration.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.actions.StatusSource
import app.pageload.PageLoader
import app.splash.start.StartViewModel
import app.version.AppVersionChecker
import zone.SettingsHolder
import zone2.ZoneSyncer

internal class ViewModelDefinition : Function2<Scope, ParametersHolder, StartViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): StartViewModel {
        return StartViewModel(
            scope.get<PageLoader>(),
            scope.get<AppVersionChecker>(),
            scope.get<SettingsHolder>(),
            scope.get<StatusSource>(),
            scope.get<ZoneSyncer>(),
        )
    }

    companion object {
        val instance: ViewModelDefinition = ViewModelDefinition()
    }
}
