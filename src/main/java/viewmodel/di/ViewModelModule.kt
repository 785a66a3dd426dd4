package viewmodel.di

// import app.meep.identity.IdentityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for ViewModels.
 */
val viewModelModule =
    module {
        // viewModel {  // joins when app/meep/identity is in the build
            // // Koin builds a new IdentityViewModel for each owner; both dependencies are resolved
            // // from other registered modules.
            // IdentityViewModel(
                // paymentRepositoryHolder = get(),
                // zonePaymentMethodFinder = get()
            // )
        // }
    }
