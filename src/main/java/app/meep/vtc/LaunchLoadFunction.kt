/*
 * Launches FetchLocationCoroutine in ioCoroutineScope on every call, unlike StartOnceFunction,
 * which launches it only once.
 */
package app.meep.vtc

import kotlinx.coroutines.launch

internal class LaunchLoadFunction(private val viewModel: TripPlanViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.ioCoroutineScope.launch(
            block = FetchLocationCoroutine(viewModel)
        )
    }
}
