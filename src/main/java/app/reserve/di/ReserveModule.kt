package app.reserve.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val reserveModule = module {

    // Registered as a single, so one ReserveStatusViewModel is shared rather than created per
    // owner.
    single { EmptyDependencyViewModelFactory(this, it) }

    // Each view model factory receives the parameters given at resolution.
    viewModel { ReserveLegViewModelFactory(this, it) }
    // viewModel { ReserveViewModelFactory(this, it) }  // app/reserve/detail stands nowhere
    // viewModel { ReserveTokenViewModelFactory(this, it) }  // app/reserve/zone stands nowhere
    viewModel { ZoneLegViewModelFactory(this, it) }
    viewModel { ReserveLegWithFlagViewModelFactory(this, it) }
}
