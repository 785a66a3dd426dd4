/*
 * Supports the taxi trip screen. VtcRealtimeEvent names the tracking events, and track sends one
 * only when it exists. TripMap draws the trip's map and starts following the status once.
 * TripActions shows the pick-up and drop-off times and shares the trip as plain text. Both
 * composables read the caller's state and callbacks; the only state they change is the mapLoaded
 * flag they are handed.
 */
package app.meep.vtc

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import app.booking.BottomSheetState
import app.meep.camera.MapController
import app.meep.domain.models.tripplan.Status
import app.theme.AppTheme
import app.tracking.events.Tracker
import app.tracking.events.VtcCancelDialogConfirm
import app.tracking.events.VtcCancelDialogDeny
import app.tracking.events.VtcCancelDialogDismiss
import app.tracking.events.VtcRtBack
import app.tracking.events.VtcRtBackAndroid
import app.tracking.events.VtcRtContact
import app.ui.buttons.TextActionButton
import buttons.SecondaryButton
import map.MapState
import map.panel.MapPanel

/** Written from its caller (TripScreen): the taxi trip screen's tracking events, the app's own vtc events. */
object VtcRealtimeEvent {
    val Back: Tracker.Event get() = VtcRtBackAndroid.instance
    val Close: Tracker.Event get() = VtcRtBack.instance
    val CancelTripConfirmed: Tracker.Event get() = VtcCancelDialogConfirm.VTC_CANCEL_DIALOG_CONFIRM
    /**
     * track skips null events, so these two send nothing.
     */
    val CancelTripClicked: Tracker.Event? get() = null
    val CancelDialogShown: Tracker.Event? get() = null
    val ShareClicked: Tracker.Event get() = VtcRtContact.VTC_RT_CONTACT
    /**
     * Built anew on each read, unlike the shared instances and constants around it.
     */
    val CancelDialogDismissed: Tracker.Event get() = VtcCancelDialogDismiss()
    val KeepTripClicked: Tracker.Event get() = VtcCancelDialogDeny.instance
}

/**
 * Lets callers pass the nullable events above without a check; null sends nothing.
 */
fun Tracker.track(event: Tracker.Event?) { if (event != null) trackEvent(event) }

/**
 * Written from its caller (TripStatusContent): the trip's map (the view model's pick-up, drop-off, vehicle markers and
 * route) with its way back; the status is followed from the first composition (onInit), once.
 */
@Composable
fun TripMap(
    status: Status?,
    mapState: MapState,
    owner: FragmentManager,
    mapController: MapController,
    onInit: () -> Unit,
    mapLoaded: MutableState<Boolean>,
    state: VtcRealtimeState,
    sheetState: BottomSheetState,
    onClose: () -> Unit,
    checkAction: () -> Unit,
    centerAction: () -> Unit,
) {
    // Keyed on Unit, the effect runs each time the map enters composition. The caller's mapLoaded
    // flag limits onInit and then checkAction to the first time, as long as the caller keeps the
    // same state object. The flag is set before both calls.
    LaunchedEffect(Unit) {
        if (!mapLoaded.value) {
            mapLoaded.value = true
            onInit()
            checkAction()
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The bottom padding equals the sheet's settled peek height, so markers and the route are
        // not hidden under the collapsed sheet.
        MapPanel(
            modifier = Modifier.fillMaxSize(),
            fragmentManager = owner,
            cameraMapState = mapController,
            enableClustering = false,
            contentPadding = PaddingValues(bottom = sheetState.settledPeekHeight),
            markers = mapState.markers,
            polylines = mapState.polylines,
            polygons = mapState.polygons,
        )
        TextActionButton(modifier = Modifier.align(Alignment.TopStart).padding(AppTheme.spacing.l), onClick = onClose)
    }
}

/** Written from its caller (TripScaffold): the trip's pick-up and drop-off times and its share button (the trip's status as text). */
@Composable
fun TripActions(state: VtcRealtimeState, onShareClick: () -> Unit, context: Context) {
    // Nothing is drawn until the state has a trip status.
    val trip = state.tripStatus ?: return
    Column {
        PickupTimes(Modifier.fillMaxWidth(), trip.pickupTime, trip.dropoffTime)
        // The share text joins the status message and the destination address one per line,
        // skipping whichever is null; with only a message, the text is that message alone. The
        // new-task flag lets the chooser start from a context that is not an activity.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = context.getString(app.meep.R.string.motion_share_title),
            onClick = {
                onShareClick()
                val text = listOfNotNull(trip.statusMessage, trip.reserve?.to?.address).joinToString("\n")
                context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, text), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            },
        )
    }
}
