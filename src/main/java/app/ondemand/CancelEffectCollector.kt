/*
 * Applies one TripCancelEffect to the UI by writing into the state holders and callbacks the
 * caller passes in. An effect can move the camera, set a snackbar or refund message, open the
 * failure dialog, switch the processing screen or trigger navigation. The when covers every
 * subclass of the sealed TripCancelEffect, so adding a subclass requires a new branch here.
 */
package app.ondemand

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.meep.R
import app.snackbar.SnackbarState
import app.meep.camera.MapController
import navgraph.ReserveTripStatusHandler
import navgraph.ReserveUpRef
import app.meep.format.DateFormatter.formatRelativeDateTime
import app.meep.format.ErrorMessageMapper.getErrorMessage
import dimens.DimenConverter

suspend fun CancelEffectCollector(
    effect: TripCancelEffect,
    mapViewModel: SnackbarState,
    context: Context,
    cancelCallback: ReserveUpRef,
    tripFinishedCallback: ReserveTripStatusHandler,
    mapControllerState: State<MapController>,
    messageState: MutableState<RefundState>,
    dialogState: MutableState<CancelDialogState>,
    screenState: MutableState<LoadPhase>
) {
    when (effect) {
        is TripCancelEffect.CenterToCoordinate -> {
            val coord = effect.coordinate
            // Centers on one coordinate at zoom 16f, using whichever MapController the State holds
            // when the effect arrives.
            mapControllerState.value.animateCamera(coord, 16f)
        }

        is TripCancelEffect.CenterToCoordinates -> {
            val coords = effect.coordinates
            val padding = DimenConverter.toPx(24)
            // Several coordinates are framed together with a margin from DimenConverter.toPx(24)
            // instead of a fixed zoom.
            mapControllerState.value.loadCoordinates(coords, padding)
        }

        is TripCancelEffect.ShowNearRefundableLimitDateTime -> {
            // The near limit clears the snackbar and passes the raw, unformatted time to
            // messageState; the far branch instead formats the time into the snackbar text.
            mapViewModel.messageState.value = SnackbarState.Message.None
            messageState.value = RefundState.NearTimeRefund(effect.refundableLimitDateTime)
        }

        is TripCancelEffect.ShowFarRefundableLimitDateTime -> {
            val formattedTime = effect.refundableLimitDateTime.formatRelativeDateTime(context)
            val message = context.getString(R.string.cancel_sheet_note, formattedTime)
            mapViewModel.messageState.value = SnackbarState.Message.SuccessMessage(message)
        }

        is TripCancelEffect.CancellationSucceeded -> {
            cancelCallback()
        }

        is TripCancelEffect.CancellationFailed -> {
            val message = effect.error.getErrorMessage(context)
            // The error becomes display text through the context and replaces whatever dialog
            // state is currently set.
            dialogState.value = CancelDialogState.CancelFailed(message)
        }

        is TripCancelEffect.TripFinished -> {
            tripFinishedCallback(effect.tripStatus)
        }

        is TripCancelEffect.ShowProcessingScreen -> {
            screenState.value = LoadPhase.Processing
        }

        is TripCancelEffect.HideProcessingScreen -> {
            screenState.value = LoadPhase.Idle
        }
    }
}
