/*
 * Asks placeSource for a coordinate. When one arrives, it stores a CenterIntoLocation command as
 * pendingCommand and then emits it. A null coordinate changes nothing.
 */
package app.meep.vtc

internal class FetchLocationCoroutine(private val viewModel: TripPlanViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val coord = viewModel.featureFlags.placeSource.fetchCoordinate()
        if (coord != null) {
            val command = VtcCommand.CenterIntoLocation(coord)
            viewModel.pendingCommand = command
            viewModel.emitCommand(command)
        }
    }
}
