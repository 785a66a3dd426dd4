package meldanex

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.meep.deeplink.NavStateViewModel
import mainscreen.MainViewModel

/**
 * Registers NavStateViewModel so Koin builds it scoped to the requesting screen's ViewModel owner,
 * and the main screen's MainViewModel.
 */
internal val parkingModule = module {
    viewModel { NavStateViewModel() }
    viewModel { MainViewModel(get()) }
}
