package app.di7

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
// import settings.SettingsViewModel
// import tracking.ContextHolder
// import tracking.TrackerApi
// import tracking.TrackerImpl

/**
 * Koin module with the settings view model and the tracker.
 */
object ViewModelModule {
    val module: Module = module {
        // A new view model is created per owner, with all six dependencies resolved from the
        // container.
        // viewModel {  // bound once, as app.settings.state.SettingsViewModel, by app.viewmodels2.ViewModelsModule (RepoAndServiceViewModelFactory)
            // SettingsViewModel(
                // settingsViewModelDependencies = get(),
                // sessionUseCase = get(),
                // signOutUseCase = get(),
                // dataRepository = get(),
                // loginModuleDeps = get(),
                // localeRepository = get()
            // )
        // }

        // single<TrackerApi> {  // joins when tracking is in the build
            // // Requires androidContext to be set when Koin starts, or resolution throws.
            // val context = androidContext()
            // // Prefers the application context so the singleton tracker does not hold an activity;
            // // falls back to the given context if none.
            // TrackerImpl(contextHolder = ContextHolder(context.applicationContext ?: context))
        // }
    }
}
