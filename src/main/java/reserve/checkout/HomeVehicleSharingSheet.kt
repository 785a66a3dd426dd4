package reserve.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.ActionButtonModel
import app.booking.FooterContent
import app.booking.MiddleContent
import app.booking.SheetModifierProvider
import app.bottomnav.StoreContextLambda
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.bindCommands
import app.meep.R
import app.meep.domain.models.MeepResource
import app.search.flow.ConfirmCoordinateAction
import app.search.flow.NavigateMenuActionLambda
import app.search.flow.OpenHomeAction
import app.search.flow.ReserveTokenHandler
import app.search.flow.SelectPriceIntervalsAction
import app.sharing.ui.SyraRiaState
import app.sharing.ui.handleSharingCommand
import app.theme.LocalAppSpacing
import app.ui.BodyText
import app.ui.TitleText
import buttons.PrimaryButton
import org.koin.androidx.compose.koinViewModel
import sheet.ResourceSheetFooter

/**
 * The home map's sheet of a shared vehicle (scooter, car), in the form its caller app.campaign.viewmodel.SelreNoContent
 * calls (VehicleSharingScreenKt.kt holds another version's): the vehicle, its price by intervals (BottomSheetMiddleLambda:
 * its button opens ScreenRoute.pricingInfo through SelectPriceIntervalsAction), the action SharingViewModel offers (book, scan the
 * vehicle's QR, the operator's app) and "view on map"; a booked ride opens its leg, sign-in goes home, a failure shows.
 */
@Composable
fun SheetModifierProvider.VehicleSharingScreen(
    vehicleSharing: MeepResource.Item.Single.VehicleSharing.Sharing,
    storeContext: StoreContextLambda,
    reserveTokenHandler: ReserveTokenHandler,
    openHomeAction: OpenHomeAction,
    selectPriceIntervalsAction: SelectPriceIntervalsAction,
    navigateMenuAction: NavigateMenuActionLambda,
    confirmCoordinateAction: ConfirmCoordinateAction,
    itineraryViewModel: CoordinatesSelectedHandler,
) {
    val viewModel = koinViewModel<SharingViewModel>()
    val state by viewModel.state.collectAsState()
    var error by remember { mutableStateOf<String?>(null) }
    LaunchedEffect(vehicleSharing) { viewModel.selectResource(vehicleSharing) }
    bindCommands(viewModel) { command ->
        handleSharingCommand(command, storeContext, reserveTokenHandler, openHomeAction) { error = (it as? SyraRiaState.Error)?.message.orEmpty() }
    }
    val zone = vehicleSharing.companyZone
    val action = when (state.buttonState) {
        is Book -> ActionButtonModel.Booking { viewModel.reserve(zone) }
        // The scan screen takes the zone's code length (its manual entry), the vehicle's position and the terms still to accept.
        is ScooterQrScannable -> ActionButtonModel.QrScan { confirmCoordinateAction(zone.qrFormat?.length ?: 0, vehicleSharing.position, zone.id, viewModel.pendingAgreements.value) }
        is ButtonState.OpenApp -> ActionButtonModel.OpenApp { viewModel.resourceLinkHelper.createLaunchAction(zone, vehicleSharing.resourceUrl)?.let(storeContext) }
        else -> null
    }
    MiddleContent(Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium)) {
        TitleText(text = vehicleSharing.model)
        BodyText(text = "${zone.name} · ${vehicleSharing.licensePlate}")
        with(BottomSheetMiddleLambda(vehicleSharing, selectPriceIntervalsAction)) { invoke() }
    }
    FooterContent {
        if (action != null) PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium),
            text = stringResource(action.labelRes),
            onClick = action.onClick,
            enabled = state.buttonState.isEnabled,
            isLoading = state.isBookingLoading,
        )
        ResourceSheetFooter(vehicleSharing.position, itineraryViewModel, navigateMenuAction)
    }
    error?.let { message ->
        TwoButtonAlertDialog(
            title = message.ifBlank { stringResource(2131953247) },
            primaryText = stringResource(R.string.ok),
            onDismiss = { error = null },
            onPrimaryButtonClick = { error = null },
        )
    }
}
