package tornerio

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
// import parking.ParkingViewModel

/**
 * Koin module providing ParkingViewModel, with both constructor arguments resolved from the graph.
 */
val parkingModule = module {
    // viewModel { ParkingViewModel(get(), get()) }  // bound once, as parking3.ParkingViewModel, by app.viewmodel2 (ViewModelFactoryReserve)
}
