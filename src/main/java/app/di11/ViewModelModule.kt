/*
 * Registers both view model factories with Koin, so each view model is built by its factory's
 * invoke with the requesting scope.
 */
package app.di11

import app.shuttle.form.PassengerSelectionViewModel
import checkoutui.ShuttleCheckOutViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val viewModelModule: Module =
    module {
        viewModel<PassengerSelectionViewModel>(definition = AppViewModelFactory)
        viewModel<ShuttleCheckOutViewModel>(definition = RecordViewModelFactory)
    }
