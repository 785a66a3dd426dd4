/*
 * Fills a bottom sheet's three slots from one shared realtime trip state: a header from
 * TripSheetHeader, an optional middle section and a footer of action buttons. Every slot reads
 * stateHolder.value, so Compose's snapshot tracking redraws the sheet when a new state value is
 * set. The footer's buttons take their status, loading and sharing flags from that state and the
 * sharing state, and route presses through a ReserveActionHandler.
 */
package app.meep.tripcontrol

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.FooterContent
import app.booking.HeaderContent
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.tracking.events.ReserveController

@Composable
fun SheetModifierProvider.TripBottomSheetScaffold(
    stateHolder: MutableState<ScooterRealtimeState>,
    title: String,
    subtitle: String,
    viewModel: TripReservationViewModel,
    loadingState: MutableState<Boolean>,
    sharingEnabledState: MutableState<Boolean>,
    sheetController: ReserveController,
    commandState: MutableState<SpecialAreasState>,
    footerState: MutableState<ScooterRealtimeStatus>,
) {
    HeaderContent {
        TripSheetHeader(
            stateHolder = stateHolder,
            title = title,
            subtitle = subtitle,
            viewModel = viewModel,
            loadingState = loadingState,
        )
    }

    // The middle slot is emitted only when the state carries special-area info; when it is null,
    // the sheet has no middle content.
    val info = stateHolder.value.specialAreasInfo
    if (info != null) {
        MiddleContent {
            TripSheetMiddle(info = info)
        }
    }

    FooterContent {
        // The handler is built anew on each recomposition of the footer; it receives the subtitle
        // as its token and this provider receiver as its scope.
        ActionButtons(
            tripStatusWithActions = stateHolder.value.tripStatusWithActions,
            isLoadingAction = stateHolder.value.isLoadingAction,
            isSharingEnabled = sharingEnabledState.value,
            actions = ReserveActionHandler(
                sheet = sheetController,
                token = subtitle,
                scope = this,
                commandState = commandState,
                footerState = footerState,
                viewModel = viewModel,
            ),
        )
    }
}
