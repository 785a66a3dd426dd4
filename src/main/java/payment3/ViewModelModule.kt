/*
 * Koin module registering the TopUpViewModel definition; the PaymentSessionViewModel one is
 * commented out.
 */
package payment3

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule =
  module {
    // viewModel(definition = PaymentViewModelFactory())  // paymentsession stands nowhere
    viewModel(definition = PaymentSessionViewModelFactory())
  }
