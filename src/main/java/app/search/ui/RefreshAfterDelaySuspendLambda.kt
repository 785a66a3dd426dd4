/*
 * Requests a new route from the view model only when built with shouldRefresh true. Otherwise it
 * does nothing, and the scope goes unused.
 */
package app.search.ui

import kotlinx.coroutines.CoroutineScope

class RefreshAfterDelaySuspendLambda(
    private val shouldRefresh: Boolean,
    private val viewModel: RouteSearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (shouldRefresh) viewModel.requestRoute()
    }

}
