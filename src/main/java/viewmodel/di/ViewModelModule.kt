/*
 * Registers IdentityViewModel with Koin, resolving its payment service and token repository from
 * the same dependency graph through get().
 */
package viewmodel.di

import app.meep.identity.IdentityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module for ViewModels.
 */
val viewModelModule =
    module {
        viewModel {
            IdentityViewModel(
                paymentService = get(),
                tokenRepository = get()
            )
        }
    }
