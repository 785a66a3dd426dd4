/*
 * Holds deletion state, starting at Idle, and exposes the use case the screen calls.
 */
package account

import viewmodel.BaseViewModel
import usecases.TokenRefreshUseCase

class DeleteAccountViewModel(
    val useCase: TokenRefreshUseCase,
) : BaseViewModel<DeleteAccountState, ActionState>(initialState = DeleteAccountState.Idle)
