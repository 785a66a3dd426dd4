/*
 * Runs as a suspending action on the search view model. Once location permission reports ready, it
 * waits for a place from the location provider and writes it into the state through a setter
 * lambda.
 */
package app.search.ui

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

// Puts the current place into the first empty endpoint, origin before destination.
class FillEmptyEndpointAction(
    private val viewModel: RouteSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without ready permission nothing is awaited and the state is left untouched.
        if (!viewModel.locationPermission.isReady()) {
            return
        }
        // first() suspends until a non-null place is emitted, so this call may wait.
        val place = viewModel.locationProvider.observePlace().filterNotNull().first()
        // If both endpoints are already set, the place is dropped.
        if (viewModel.currentState.origin == null) {
            viewModel.updateState(SetOriginLambda(place))
        } else if (viewModel.currentState.destination == null) {
            viewModel.updateState(SetDestinationLambda(place))
        }
    }
}
