/*
 * Registers the ticket screens' view models with Koin, so that each one is built from dependencies
 * that get() resolves from the graph by type.
 */
package app.di.viewmodels

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.ferry.tickets.TicketsViewModel
import app.ferry.tickets.TripSearchViewModel

object ViewModelModules {
    val viewModelModule = module {
        viewModel { TicketsViewModel(get()) }
        // Koin infers each of the five get() calls' types from the named parameter it fills.
        viewModel {
            TripSearchViewModel(
                tripsRepository = get(),
                passengerOptionsRepository = get(),
                searchRepository = get(),
                availabilityRepository = get(),
                ticketsUseCase = get(),
            )
        }
    }

}
