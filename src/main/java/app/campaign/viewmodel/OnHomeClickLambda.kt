/*
 * Holds the sheet, the view model and the home screen's shared state holders, so one invocation
 * can check them in a fixed priority order.
 */
package app.campaign.viewmodel

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.activity.tracker.CurrentActivityTracker
import app.booking.BottomSheetState
import app.meep.domain.models.MeepResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.MapState

// Back handling for the home screen: closes the innermost open element first,
// and finishes the current activity when nothing is left to close.
class OnHomeClickLambda(
    private val session: BottomSheetState,
    private val controller: ResourceViewModel,
    private val scope: CoroutineScope,
    private val stateA: MutableState<DialogState>,
    private val selectedItem: MutableState<MeepResource.Item?>,
    private val transportState: MutableState<*>,
    private val userState: MutableState<*>,
    private val zoneState: MutableState<*>,
    private val loadState: MutableState<LoadState>,
) : () -> Unit {
    /**
     * Nothing happens unless the sheet session is active. The order is dialog, selected item,
     * marker without filter, filter, expanded load state, and finally the activity.
     */
    override fun invoke() {
        if (session.state().isActive()) {
            if (stateA.value !is DialogState.NoDialog) {
                stateA.value = DialogState.NoDialog
            } else {
                val value = selectedItem.value
                if (value != null) {
                    // Clears the view model's selected item; the selectedItem holder passed in is
                    // only read here.
                    controller.selectedItem.value = null
                } else {
                    // The casts require transportState to hold a MapState and userState a
                    // HomeMainState.
                    val marker = (transportState.value as MapState).selectedMarker
                    if (marker != null && (userState.value as HomeMainState).selectedFilter == null) {
                        // A selected marker with no filter launches ShowDialogIfNeededCoroutine on
                        // the given scope.
                        scope.launch(block = ShowDialogIfNeededCoroutine(session, controller, zoneState, loadState))
                    } else if (((userState.value as HomeMainState).selectedFilter) != null) {
                        // With a filter set, refresh is told whether a marker is selected.
                        controller.refresh((transportState.value as MapState).selectedMarker != null)
                    } else if (loadState.value is LoadState.Expanded) {
                        scope.launch {
                            // The load state returns to Idle and the coordinate is cleared only
                            // inside collapse's callback.
                            session.collapse {
                                loadState.value = LoadState.Idle
                                controller.onCoordinateSelected(null)
                            }
                        }
                    } else {
                        // When there is no current activity, the press does nothing.
                        val activity: Activity? = CurrentActivityTracker.currentActivity
                        if (activity != null) {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
