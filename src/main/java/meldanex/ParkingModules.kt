package meldanex

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.meep.deeplink.NavStateViewModel

/**
 * Registers NavStateViewModel so Koin builds it scoped to the requesting screen's ViewModel owner.
 */
internal val parkingModule = module {
    viewModel { NavStateViewModel() }
}
