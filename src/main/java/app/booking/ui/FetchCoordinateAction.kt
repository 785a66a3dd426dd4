package app.booking.ui

import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the coordinate from the place source and, when there is one, emits it as a [MapEvent].
 */
internal class FetchCoordinateAction(
    private val viewModel: ReserveViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope receiver is unused; the work runs in whatever coroutine invokes this action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val source = viewModel.placeSourceWrapper.placeSource
        val coordinate: Coordinate? = source.fetchCoordinate()
        // A null coordinate emits nothing, so the map keeps its current position.
        if (coordinate != null) {
            viewModel.emitCommand(MapEvent.CenterIntoUserLocation(coordinate))
        }
    }
}
