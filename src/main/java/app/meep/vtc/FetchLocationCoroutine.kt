package app.meep.vtc

internal class FetchLocationCoroutine(private val viewModel: TripPlanViewModel<*>) {

    suspend fun execute() {
        val coord = viewModel.featureFlags.placeSource.currentLocation()
        // No command is sent when the current location is unknown.
        if (coord != null) {
            val command = VtcCommand.CenterIntoLocation(coord)
            // Stored before emitting, so a collector that attaches later can still pick up the
            // command.
            viewModel.pendingCommand = command
            viewModel.emitCommand(command)
        }
    }
}
