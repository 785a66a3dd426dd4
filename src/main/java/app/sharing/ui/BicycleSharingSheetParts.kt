package app.sharing.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.bottomnav.StoreContextLambda
import app.booking.ActionButtonModel
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.meep.domain.models.MeepResource
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.promotions.Promotion
import app.search.flow.OpenHomeAction
import app.search.flow.ReserveTokenHandler
import app.theme.LocalAppSpacing
import app.tracking.events.MarkerErrorEvent
import app.tracking.events.MarkerPayMethod
import app.tracking.events.Tracker
import buttons.PrimaryButton
import reserve.checkout.ReserveAction
import reserve.checkout.SharingBottomSheetState
import reserve.checkout.SharingViewModel

/** The bike sheet's dialog: none, the promotion notice, a promotion, no payment method, or an error's message. */
sealed class SyraRiaState {
    data object EMPTY : SyraRiaState()
    data object Notice : SyraRiaState()
    data class SharingDialogState(val content: Promotion) : SyraRiaState()
    data object PaymentMethodNotFound : SyraRiaState()
    data class Error(val message: String) : SyraRiaState()
}

/**
 * The sharing view model's outcome of a booking on the bike sheet: a booked ride opens its leg (the reserve's first leg
 * reserve), the operator's app opens, sign-in goes home; a failure shows its dialog.
 */
fun handleSharingCommand(
    command: ReserveAction,
    storeContext: StoreContextLambda,
    reserveTokenHandler: ReserveTokenHandler,
    openHomeAction: OpenHomeAction,
    setDialog: (SyraRiaState) -> Unit,
) {
    when (command) {
        is ReserveAction.ReserveCreated ->
            command.reserve.reserveLegs.firstNotNullOfOrNull { it.companyZoneLegReserve }?.let { reserveTokenHandler(it.token) }
        is ReserveAction.OpenApp -> storeContext(command.openApp)
        is ReserveAction.NavigateToSignIn -> openHomeAction()
        is ReserveAction.Error -> setDialog(SyraRiaState.Error(command.message))
        is ReserveAction.PaymentMethodNotFoundOrInvalid -> setDialog(SyraRiaState.PaymentMethodNotFound)
        is ReserveAction.LowBalance -> setDialog(SyraRiaState.Error(""))
        is ReserveAction.NavigateToScanQr, is ReserveAction.ShowPreauthorizationFeeModal -> Unit
    }
}

/** The bike sheet's footer: its action (book, or the operator's app), enabled while the zone books and the state allows. */
@Composable
fun BicycleSharingFooter(
    actionButton: ActionButtonModel?,
    bookingActive: Boolean,
    resource: MeepResource.Item.Single.VehicleSharing.BicycleSharing,
    coordinatesSelectedHandler: CoordinatesSelectedHandler,
    viewModelHolder: OpenHomeAction,
    state: SharingBottomSheetState,
    paymentMethodToken: PaymentMethodToken,
    onPaymentMethodSelected: (PaymentMethodToken) -> Unit,
    tracker: Tracker,
) {
    if (actionButton != null) {
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium),
            text = stringResource(actionButton.labelRes),
            onClick = actionButton.onClick,
            enabled = (bookingActive || actionButton !is ActionButtonModel.Booking) && state.buttonState.isEnabled,
            isLoading = state.isBookingLoading,
        )
    }
}

/** The sheet's promotion dialog, accepted or dismissed: the promotion counts as shown and its dialog hides. */
fun SharingViewModel.onDialogAccepted(promotion: Promotion) = applyPromotion(promotion.id)

fun SharingViewModel.onDialogDismissed(promotion: Promotion) = applyPromotion(promotion.id)

/** A booking tapped on the bike sheet: the view model books the station's zone. */
fun SharingViewModel.onBookClick(tracker: Tracker, resource: MeepResource.Item.Single.VehicleSharing.BicycleSharing) =
    reserve(resource.companyZone)

/** The operator's app, where the zone has one: the sheet opens it through its store context. */
fun SharingViewModel.onOpenAppClick(tracker: Tracker, resource: MeepResource.Item.Single.VehicleSharing.BicycleSharing) {
    resourceLinkHelper.createLaunchAction(resource.companyZone, resource.url)?.let { emitCommand(ReserveAction.OpenApp(it)) }
}

fun Tracker.trackError(event: MarkerErrorEvent) = trackMarker(event)

fun Tracker.trackAddPaymentMethodClick() = trackEvent(MarkerPayMethod.instance)

fun Tracker.trackPaymentMethodDialogClosed() = trackEvent(Tracker.Event("payment_method_dialog_closed"))

fun Tracker.trackErrorDialogClosed() = trackEvent(Tracker.Event("error_dialog_closed"))
