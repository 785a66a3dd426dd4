package app.di7

import app.meep.actions.StatusSource
import app.pageload.PageLoader
import app.splash.start.StartViewModel
import app.version.AppVersionChecker
import zone.SettingsHolder
import zone2.ZoneSyncer

/**
 * Creates a StartViewModel from five resolved dependencies.
 */
class ViewModelDefinition : Function2<Xl.b_2, Ul.a_2, StartViewModel> {
    override fun invoke(
        scope: Xl.b_2,
        it: Ul.a_2,
    ): StartViewModel {
        // Argument order must follow the StartViewModel constructor, since it is positional.
        return StartViewModel(
            scope.a<PageLoader>(null, null, PageLoader::class),
            scope.a<AppVersionChecker>(null, null, AppVersionChecker::class),
            scope.a<SettingsHolder>(null, null, SettingsHolder::class),
            scope.a<StatusSource>(null, null, StatusSource::class),
            scope.a<ZoneSyncer>(null, null, ZoneSyncer::class),
        )
    }

    companion object {
        val instance: ViewModelDefinition = ViewModelDefinition()
    }
}
