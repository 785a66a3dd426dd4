/*
 * Lays out the screen behind the sheet as two stacked layers: a full-size MapPanel, then a padded
 * overlay holding the banner at the top start and the call and SMS buttons at the bottom end. The
 * visibility of each overlay element is recomputed on every recomposition from the trip state, the
 * status and the sheet state. loadingState is shared both ways: the map reads it as its loading
 * flag, and the buttons' Content writes it through SetBooleanStateLambda.
 */
package app.meep.vtc

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.booking.BottomSheetState
import app.meep.domain.models.tripplan.Status
import app.theme.LocalAppAnimations
import mapcontrol.MapController
import map.MapState
import map.panel.MapPanel

internal class SheetLayoutContent(
    private val status: Status,
    private val mapState: MapState,
    private val fragmentManager: FragmentManager,
    private val mapController: MapController,
    private val stopSelection: CollectStateFunction,
    private val loadingState: MutableState<Boolean>,
    private val state: VtcRealtimeState,
    private val sheetState: BottomSheetState,
    private val banner: DismissAndInvokeLambda,
    private val callAction: StartOnceFunction,
    private val smsAction: LaunchLoadFunction
) : @Composable (BoxScope, PaddingValues) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, contentPadding: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // While the trip is in progress, the map never shows loading; otherwise it follows
            // loadingState. For example, Accepted with loadingState true gives isLoading true, and
            // InProgress gives false whatever loadingState holds.
            val isInProgress = status is Status.InProgress
            val isLoading = !isInProgress && loadingState.value
            val markers = mapState.markers

            // 1. THE MAP (The absolute background)
            MapPanel(
                modifier = Modifier.fillMaxSize(),
                fragmentManager = fragmentManager,
                mapController = mapController,
                isLoading = isLoading,
                onMarkerTap = stopSelection,
                padding = contentPadding,
                markers = markers,
                polylines = mapState.polylines,
            )
            // Only this overlay is padded by contentPadding. The map under it spans the whole Box
            // and receives the padding only as a parameter, so the overlays stay inside the padded
            // area.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                contentAlignment = Alignment.TopStart,
            ){
                // 2. THE BANNER
                AnimatedVisibility(
                    visible = state.tripStatus != null && !state.loadingCancellation,
                    content = AnimatedBannerContent(banner),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                )

                // 3. THE CALL AND SMS BUTTONS
                val status = status in setOf(
                    *arrayOf(
                        Status.Accepted,
                        Status.VehicleScheduled,
                        Status.OnItsWay,
                        Status.InPickUpPoint, Status.GoToPickupPoint,
                        Status.InProgress,
                    )
                ) && sheetState.a.a.c()
                // The local status above shadows the property, but its initializer still reads the
                // property. The buttons show only for the six listed statuses and only when
                // sheetState.a.a.c() is true; for example, LookingForVehicle hides them.
                AnimatedVisibility(
                    visible = status,
                    enter = LocalAppAnimations.current.enterFadeSpring,
                    exit = LocalAppAnimations.current.enterSlideTween,
                    modifier = Modifier.align(Alignment.BottomEnd),
                    content = AnimatedSheetContent(callAction, smsAction, loadingState)
                )
            }
        }
    }
}
