/*
 * Picks one dialog from the target SpecialAreasState: the operation-areas dialog, a one-button
 * error dialog, or a two-button pause confirmation. None and any other state show nothing. Every
 * callback passed to these dialogs resets the shared sheetState to None, so each dialog closes
 * itself. Some callbacks also log through the controller or act on the view model.
 */
package app.meep.tripcontrol

import app.dialog3.TwoButtonAlertDialog
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import dialog.showDialog
import app.tracking.events.ReserveController
import app.parking.SpecialAreasDialog

@Composable
fun AnimatedContentScope.ReserveStateContent(
    sheetState: MutableState<SpecialAreasState>,
    viewModel: TripReservationViewModel,
    controller: ReserveController,
    zoneId: String?,
    dialogState: MutableState<ScooterRealtimeStatus>,
    targetState: SpecialAreasState
) {
    when (targetState) {
        is SpecialAreasState.OperationAreas -> {
            val specialAreaState = targetState

            // remember keeps one ClearCompanyZoneLambda across recompositions.
            // SelectCompanyZoneLambda is built anew each time, so it captures the current
            // targetState.
            SpecialAreasDialog(
                null,
                specialAreaState.specialAreasInfo,
                specialAreaState.companyZone.name,
                remember { ClearCompanyZoneLambda(sheetState) },
                SelectCompanyZoneLambda(viewModel, specialAreaState, sheetState)
            )
        }

        is SpecialAreasState.Error -> {
            // The button runs CancelReserveLambda and a dismiss runs ConfirmReserveLambda. Both
            // log through the controller before they clear the state.
            showDialog(
                title = stringResource(2131953175),
                message = stringResource(2131953174),
                buttonText = stringResource(2131953173),
                onButtonClick = CancelReserveLambda(controller, sheetState),
                onDismiss = ConfirmReserveLambda(controller, sheetState)
            )
        }

        is SpecialAreasState.None -> {
            // Kein Dialog anzeigen
        }

        is SpecialAreasState.PauseTrip -> {
            // Only the primary button acts, through PauseTripLambda with zoneId; the secondary
            // button and a dismiss only reset the state.
            TwoButtonAlertDialog(
                title = stringResource(2131952824),
                message = stringResource(2131953197),
                primaryText = stringResource(2131953198),
                secondaryText = stringResource(2131953199),
                onSecondaryButtonClick = remember { ClearDialogLambda(sheetState) },
                onPrimaryButtonClick = PauseTripLambda(zoneId, this, dialogState, viewModel, sheetState),
                onDismiss = remember { ClearPanelLambda(sheetState) }
            )
        }

        else -> {
        }
    }
}
