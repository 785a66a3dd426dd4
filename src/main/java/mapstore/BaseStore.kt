/*
 * Abstract view-model base that keeps one map screen's state in three places: a MapState flow that
 * starts at the given center and zoom, a bounds-with-zoom flow, and a stack of earlier MapState
 * values. Subclasses write through the protected mutable flows or through updateMapState.
 * Observers read the read-only StateFlow views. navigateBack restores the newest saved MapState
 * and then hands control to popState.
 */
package mapstore

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import geo.CoordinateUtils
import java.util.Stack
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import map.MapState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import viewmodel.BaseViewModel

abstract class BaseStore<State, Command>(
    defaultCenter: Coordinate,
    defaultZoom: Float,
    initialState: State,
) : BaseViewModel<State, Command>(initialState), KoinComponent {

    /**
     * Koin resolves this lazily, so the lookup happens on first use. That is the first
     * updateBounds call with checkMovement set, because only that path measures distances.
     */
    private val geoHelper: CoordinateUtils by inject()

    protected val uiState: MutableStateFlow<MapState> = MutableStateFlow(
        MapState(defaultCenter, defaultZoom, emptySet(), emptySet(), emptySet(), null)
    )

    val uiStateFlow: StateFlow<MapState> = uiState.asStateFlow()

    /**
     * The flow starts with empty bounds at zoom 16, so the first checked update compares against
     * the center and lower-left of CoordinateBounds.Empty.
     */
    protected val boundsState: MutableStateFlow<CoordinateBoundsWithZoom> =
        MutableStateFlow(CoordinateBoundsWithZoom(CoordinateBounds.Empty, 16f))
    val boundsStateFlow: StateFlow<CoordinateBoundsWithZoom> = boundsState.asStateFlow()

    protected val history = Stack<MapState>()

    // With checkMovement set, the bounds only change once the center or the lower-left corner moved more than 200.
    fun updateBounds(coordinateBoundsWithZoom: CoordinateBoundsWithZoom, checkMovement: Boolean) {
        // The && short-circuits, so distances are computed only when checkMovement is true. Either
        // distance alone is enough: a center shift of 150 with a lower-left shift of 250 still
        // replaces the bounds.
        if (checkMovement && (geoHelper.distance(
                boundsState.value.bounds.center,
                coordinateBoundsWithZoom.bounds.center
            ) > 200 ||
                    geoHelper.distance(
                        boundsState.value.bounds.lowerLeft,
                        coordinateBoundsWithZoom.bounds.lowerLeft
                    ) > 200)
        ) {
            boundsState.update { coordinateBoundsWithZoom }
        } else if (!checkMovement) {
            boundsState.update { coordinateBoundsWithZoom }
        }
    }

    fun currentState() = uiState.value

    /**
     * popState runs whether or not history held an entry. When the stack is not empty, the map
     * first returns to the most recently saved state, which is then removed.
     */
    fun navigateBack(navigateUp: () -> Unit) {
        if (history.isNotEmpty()) {
            uiState.value = history.peek()
            history.pop()
        }
        popState(navigateUp)
    }

    fun updateMapState(update: (MapState) -> MapState) {
        // MutableStateFlow.update may run the lambda more than once if another write races it, so
        // the passed function should have no side effects.
        uiState.update { update(it) }
    }
}
