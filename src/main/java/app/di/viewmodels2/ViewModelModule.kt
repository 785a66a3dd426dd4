package app.di.viewmodels2

import app.booking.ui.CompanyZoneListViewModel
// import app.booking.ui.ItineraryViewModel
import app.booking.ui.LegFareViewModel
import app.booking.ui.ReserveViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Registers the four booking view models; each definition object resolves its dependencies when
 * the view model is created, not when the module loads.
 */
val viewModelModule: Module = module {
    viewModel<LegFareViewModel>(definition = TopUpViewModelFactory)
    viewModel<CompanyZoneListViewModel>(definition = WalletViewModelFactory)
    // viewModel<ItineraryViewModel>(definition = CheckoutViewModelFactory)  // its app/booking/ui view model is not in the build
    viewModel<ReserveViewModel>(definition = PaymentViewModelFactory)
}
