package app.reserve.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val reserveModule = module {

    // Registered as a single, so one ReserveStatusViewModel is shared rather than created per
    // owner.
    single { EmptyDependencyViewModelFactory(this, it) }

    // Each view model factory receives the parameters given at resolution.
    viewModel { ReserveLegViewModelFactory(this, it) }
    // viewModel { ReserveViewModelFactory(this, it) }  // joins when app/reserve/detail is in the build
    // viewModel { ReserveTokenViewModelFactory(this, it) }  // joins when app/reserve/zone is in the build
    viewModel { ZoneLegViewModelFactory(this, it) }
    viewModel { ReserveLegWithFlagViewModelFactory(this, it) }
}
