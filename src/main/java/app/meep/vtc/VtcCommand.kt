/*
 * Defines the commands the screen reacts to, each carrying only the data it needs. In the code
 * shown, NavigateUp follows a reservation result and CenterIntoLocation follows a fetched
 * coordinate.
 */
package app.meep.vtc

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.tripplan.TripStatus

/**
 * Commands emitted by the VTC feature's view model.
 */
sealed class VtcCommand {

    data object NavigateUp : VtcCommand()

    data class TripFinished(
        val tripStatus: TripStatus,
    ) : VtcCommand()

    data class ShowCancelledScreen(
        val statusMessage: String,
    ) : VtcCommand()

    data object ShowProcessingScreen : VtcCommand()

    data object BackToIdleScreen : VtcCommand()

    data class CenterIntoLocation(
        val coordinate: Coordinate,
    ) : VtcCommand()

    /**
     * Holds a whole list of coordinates rather than a single point.
     */
    data class CenterIntoBounds(
        val coordinates: List<Coordinate>,
    ) : VtcCommand()
}
