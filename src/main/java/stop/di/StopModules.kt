package stop.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object StopModules {

    val stopModule = module {
        // The factory is registered as a Koin view model, so the instance follows the owner's view
        // model lifecycle.
        viewModel(definition = StopViewModelFactory)
    }
}
