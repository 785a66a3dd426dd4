/*
 * Renders the place selector inside an animated visibility block, using the current selector state
 * and the given visibility flag. Tapping the center switches the dialog state to the search bar
 * screen and records a MapSearch event. The trailing action runs in the supplied scope.
 */
package app.campaign.viewmodel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.booking.BottomSheetState
import app.theme.LocalAppSpacing
import app.tracking.events.MapSearch
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaceSelectorVisibilityContent(
    private val visible: Boolean,
    private val zoneState: MutableState<PlaceSelectorState>,
    private val eventSink: Tracker,
    private val uiState: MutableState<DialogState>,
    private val scope: CoroutineScope,
    private val service: BottomSheetState,
    private val viewModel: ResourceViewModel,
    private val errorState: MutableState<LoadState>,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        PlaceSelector(
            modifier = Modifier.padding(LocalAppSpacing.current.s),
            placeSelectorState = zoneState.value,
            visible = visible,
            onCenterClick = {
                uiState.value = DialogState.SearchBarScreenState
                eventSink.trackEvent(MapSearch)
            },
        ) {
            // A coroutine is launched so the callback can wait for the bottom sheet to become
            // idle.
            scope.launch {
                // Only after the sheet is idle are the load state reset to Idle and the view
                // model's coordinate cleared.
                service.awaitIdle {
                    errorState.value = LoadState.Idle
                    viewModel.onCoordinateChanged(null)
                }
            }
        }

    }
}
