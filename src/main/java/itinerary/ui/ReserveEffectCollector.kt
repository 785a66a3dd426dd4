/*
 * Turns one ReserveEffect into one UI reaction. Navigation, login and retry effects go straight to
 * the caller's callbacks. Error effects become a ReserveDialogState written into the shared
 * holder, and a missing user vehicle becomes a snackbar instead. The states written here are the
 * same cases that ReserveStateContent draws as dialogs. Only this function changes the holder in
 * response to an effect.
 */
package itinerary.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.meep.R
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.ReserveToken
import app.snackbar.SnackbarsHostState
import app.snackbar.showError

internal suspend fun ReserveEffectCollector(
    event: ReserveEffect,
    reserveRepository: SnackbarsHostState,
    onCancel: () -> Unit,
    context: Context,
    stateHolder: MutableState<ReserveDialogState>,
    onRetry: () -> Unit,
    onReserved: (ReserveToken) -> Unit,
    onCompanyZoneLegReserved: (CompanyZoneLegReserveToken) -> Unit,
) {
    when (event) {
        is ReserveEffect.NavigateToRealtime -> {
            onReserved(event.reserveToken)
        }

        is ReserveEffect.OpenLogin -> {
            // OpenLogin only runs onCancel and leaves the dialog state as it is.
            onCancel()
        }

        is ReserveEffect.NavigateToManageSharingReserve -> {
            onCompanyZoneLegReserved(event.companyZoneLegReserveToken)
        }

        is ReserveEffect.ShowError -> {
            val dialogState = ReserveDialogState.ReserveDialogError.GenericError
            stateHolder.value = dialogState
        }

        is ReserveEffect.UserVehicleNotAdded -> {
            // This error goes to the snackbar host rather than a dialog, so the dialog state is
            // left unchanged.
            showError(context.getString(R.string.itinerary_modal_user_vehicle_not_added_error_subtitle), reserveRepository)
        }

        is ReserveEffect.ReservationError -> {
            // The effect's message is kept in the state even when it is null. ReserveStateContent
            // then falls back to the generic error title.
            val dialogState = ReserveDialogState.ReserveDialogError.ReservationErrorMessage(event.message)
            stateHolder.value = dialogState
        }

        is ReserveEffect.PreReserveExpired -> {
            val dialogState = ReserveDialogState.ReserveDialogError.PreReserveExpiredError(event.message)
            stateHolder.value = dialogState
        }

        is ReserveEffect.UserLoggedStateChanged -> {
            // A change in login state only triggers onRetry and sets no dialog.
            onRetry()
        }

        is ReserveEffect.ShowRenrinexInfoModal -> {
            val dialogState = ReserveDialogState.RenrinexInfoModal
            // The info modal never replaces an error dialog that is already set. For example,
            // after ShowError sets GenericError, a later ShowRenrinexInfoModal is dropped and the
            // error stays.
            if (stateHolder.value !is ReserveDialogState.ReserveDialogError) {
                stateHolder.value = dialogState
            }
        }

        is ReserveEffect.PaymentMethodNotFound -> {
            val dialogState = ReserveDialogState.ReserveDialogError.PaymentMethodRequired
            stateHolder.value = dialogState
        }
    }
}
