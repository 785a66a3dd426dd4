/*
 * Releases this screen's reservation in the reserve repository, keyed by the view model's reserve
 * token.
 */
package app.meep.map

import kotlinx.coroutines.CoroutineScope

class ReserveRefreshLambda(
    private val viewModel: RealtimeScreenViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
       viewModel.reserveRepository.release(viewModel.reserveToken)
    }
}
