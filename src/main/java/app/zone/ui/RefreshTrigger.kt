/*
 * Invoking it runs the SignOutUseCase that the view model exposes as userRepository.
 */
package app.zone.ui

import kotlinx.coroutines.CoroutineScope

class RefreshTrigger(
    private val viewModel: HomePersonalAreaViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.userRepository()
    }
}
