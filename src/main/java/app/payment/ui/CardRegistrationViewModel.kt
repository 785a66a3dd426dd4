/*
 * Declares the screen's view model: PaymentState is the observed state, Idle at start and Loading
 * during a card submit, and CvvState holds the one-off commands that report the submit's outcome.
 */
package app.payment.ui

import app.meep.domain.common.state.Error
import app.meep.usecase.StoreHolder
import viewmodel.BaseViewModel

class CardRegistrationViewModel(val cardUseCase : StoreHolder) : BaseViewModel<CardRegistrationViewModel.PaymentState, CardRegistrationViewModel.CvvState>(
    initialState = PaymentState.Idle,
) {
    sealed class PaymentState {
        data object Idle : PaymentState()
        data object Loading : PaymentState()
    }

    sealed class CvvState {
        data class CVVError(val error: Error) : CvvState()
        data object CVVSuccess : CvvState()
    }
}
