package reserve.di

import org.koin.core.module.Module
import app.airport.ui.FlightSearchViewModel
import app.flight.search.DoorToGateViewModel

/**
 * Registers both view models as root-scope factories, so each lookup gets a fresh instance.
 */
internal object ReserveModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // DoorToGateViewModel is registered under its primary type only, with no qualifier,
            // so it is resolved by class alone.
            factory<DoorToGateViewModel>(definition = ReserveViewModelFactory)

            // FlightSearchViewModel is also an unqualified root-scope factory with no secondary
            // types.
            factory<FlightSearchViewModel>(definition = TripViewModelFactory)
        }
    }
}
