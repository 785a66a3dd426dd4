/*
 * Renders the checkout bottom sheet for a shared vehicle. It shows a scrolling header with the
 * vehicle image, name, plate and tags, a middle section with interval prices and a location map,
 * and a bottom action area. Data comes from a Koin-provided SharingViewModel through three flows
 * (screen model, promotion, zones) and from local remembered state for the dialog, the chosen
 * payment token and the payment selector's visibility. Commands from the view model go to
 * handleReserveEvent, which can set the local booking state. That state picks which dialog, if
 * any, is shown, and each dialog's onDismiss returns it to Loading. The main action button comes
 * from the view model's button state and also decides whether the license plate carries an icon.
 */
package reserve.checkout

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.common.models.locale.getCurrentLocale
import app.meep.common.models.toHuman
import app.meep.domain.models.Fare
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.ResourceType
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.promotions.Promotion
import app.booking.ActionButtonModel
import booking.BottomSheetActions
import app.booking.MiddleContent
import app.booking.HeaderContent
import app.booking.SheetModifierProvider
import app.ui.buttons.labeledButton
import commands.CommandsBindEffect
import app.dialog3.AlertDialog
import app.dialog3.TwoButtonAlertDialog
import app.image.RemoteImage
import map.ResourceLocationMap
import navigation.BookingCompletedHandler
import navigation.ExternalAppNavigator
import navigation.PaymentMethodsNavigator
import navigation.PricingNavigator
import navigation.SheetCloseHandler
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import payment.PaymentMethodSelector
import router.Router
import app.button.Tag
import app.button.InformativeTagModel as TagModel
import app.button.Tag as TagStyle
import app.button.InformativeTag
import app.ui.BodyText
import app.ui.TitleText
import app.theme.LocalColors
import app.theme.LocalIcons
import app.theme.LocalIllustrations
import app.theme.LocalSpacing
import app.tracking.events.MarkerErrorEvent
import app.tracking.events.Tracker
import app.meep.icons.findIconByName

/**
 * Most inputs are nullable and are passed through unchanged to actions, the command handler and
 * SharingCheckoutActions. Null navigators or handlers are not checked here, and
 * paymentMethodsNavigator is only called with a safe call.
 */
@Composable
fun SheetModifierProvider.VehicleSharingScreen(
    selectedResource: MeepResource.Item.Single.VehicleSharing.Sharing,
    router: Router?,
    onBookingCompleted: BookingCompletedHandler?,
    paymentMethodsNavigator: PaymentMethodsNavigator?,
    pricingNavigator: PricingNavigator?,
    externalNavigator: ExternalAppNavigator?,
    closeHandler: SheetCloseHandler?,
    paymentMethodSelector: PaymentMethodSelector?,
) {
    val tracker: Tracker = koinInject()
    val viewModel: SharingViewModel = koinViewModel()
    val uiModel by viewModel.state.collectAsStateWithLifecycle()
    val promotionUiState by viewModel.promotionStateFlow.collectAsStateWithLifecycle()
    val zones by viewModel.zoneStateFlow.collectAsStateWithLifecycle()
    // Drives the dialog at the end of this function, and Loading renders no dialog. It is written
    // only by the command handler's setter, the promotion effect and the dialog callbacks. It uses
    // remember, not rememberSaveable, so it resets if the screen leaves composition.
    var uiBookingState by remember { mutableStateOf<BookingUiState>(BookingUiState.Loading) }
    // Starts Empty and is hoisted here so that SharingCheckoutActions both reads it and changes it
    // through onPaymentMethodTokenChange.
    var paymentMethodToken by remember { mutableStateOf(PaymentMethodToken.Empty) }
    var isPaymentSelectorVisible by remember { mutableStateOf(false) }

    // The zone status is recalculated whenever the zones list or the selected resource changes.
    val zoneStatus by remember(selectedResource, zones) { derivedStateOf { resolveZoneStatus(selectedResource, zones) } }
    // Read once per selected resource: a change to bookingActive on the same resource object is
    // not seen until selectedResource changes.
    val isBookingActive = remember(selectedResource) { selectedResource.companyZone.bookingActive }

    // The button model is rebuilt when the button state or the selected resource changes. Any
    // other state maps to null, meaning no main action button.
    val button = remember(uiModel.buttonState, selectedResource) {
        // The subject is bound so the OpenApp branch can pass the concrete state to its action.
        // The actions capture tracker, viewModel and externalNavigator as they were when the
        // remember keys last changed.
        when (val buttonState = uiModel.buttonState) {
            is BookButtonState -> ActionButtonModel.Book(
                ScooterBookButtonAction(
                    tracker,
                    selectedResource,
                    viewModel,
                ),
            )

            is ButtonState.ScooterQrButtonState -> ActionButtonModel.ScanQr(
                ScooterQrScanAction(
                    tracker,
                    selectedResource,
                    viewModel,
                ),
            )

            is OpenAppButtonState -> ActionButtonModel.OpenApp(
                ScooterOpenAppButtonAction(
                    tracker,
                    buttonState,
                    viewModel,
                    selectedResource,
                    externalNavigator,
                ),
            )

            else -> null
        }
    }

    // Runs on first composition and again whenever a different resource is passed in. Changing the
    // key cancels the previous effect before the new call.
    LaunchedEffect(selectedResource) {
        viewModel.onResourceSelected(selectedResource)
    }

    // Also runs on first composition. Each later flip of isPromotionApplied, in either direction,
    // closes whatever dialog is open by returning to Loading.
    LaunchedEffect(promotionUiState.isPromotionApplied) {
        uiBookingState = BookingUiState.Loading
    }

    // The setter lambda lets commands from the view model open dialogs by writing uiBookingState.
    // The current zones value is passed along with the other inputs.
    CommandsBindEffect(viewModel) { command ->
        handleReserveEvent(
            command,
            router,
            closeHandler,
            selectedResource,
            externalNavigator,
            { uiBookingState = it },
            onBookingCompleted,
            zones,
        )
    }

    // Only the header and middle content scroll. BottomSheetActions is emitted after this Column,
    // not inside it.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        HeaderContent {
            // Fare and promotion come from the promotion flow, not the resource. The plate is
            // highlighted only while the main button is the QR scan action.
            ScooterInfo(
                modifier = Modifier,
                scooter = selectedResource,
                fare = promotionUiState.fare,
                promo = promotionUiState.promotion,
                isLicensePlateHighlighted = button is ActionButtonModel.ScanQr,
            )
        }

        MiddleContent {
            IntervalPricePerMins(
                modifier = Modifier,
                scooter = selectedResource,
                onShowPricing = PricingLinkAction(selectedResource, pricingNavigator),
            )
        }
    }

    // Receives both the hoisted state values and their change callbacks, so payment token and
    // selector visibility stay owned by this screen.
    BottomSheetActions {
        SharingCheckoutActions(
            button = button,
            isBookingActive = isBookingActive,
            sharing = selectedResource,
            paymentMethodSelector = paymentMethodSelector,
            externalNavigator = externalNavigator,
            uiModel = uiModel,
            paymentMethodToken = paymentMethodToken,
            onPaymentMethodTokenChange = { paymentMethodToken = it },
            zoneStatus = zoneStatus,
            isPaymentSelectorVisible = isPaymentSelectorVisible,
            onPaymentSelectorVisibleChange = { isPaymentSelectorVisible = it },
            zones = zones,
            tracker = tracker,
        )
    }

    // Loading, and any state not matched below, shows no dialog. Success reports accept or dismiss
    // to the view model before resetting. For the preauthorization fee, minimumAmountToAuthorize
    // is formatted with two decimals in the current locale, with null shown as 0.00: for example,
    // 1.5 becomes 1.50, or 1,50 under a comma-decimal locale. Its Continue button calls
    // onPreauthContinue without changing uiBookingState here.
    when (val state = uiBookingState) {
        is BookingUiState.Loading -> {}

        is BookingUiState.Success -> AlertDialog(
            title = state.data.title,
            message = state.data.description,
            illustration = LocalIllustrations.current.microMobilityBasic,
            buttonText = stringResource(R.string.scooter_button_label_agree),
            onDismiss = {
                viewModel.onPromotionDismissed(state.data)
                uiBookingState = BookingUiState.Loading
            },
            onButtonClick = {
                viewModel.onPromotionAccepted(state.data)
                uiBookingState = BookingUiState.Loading
            },
        )

        is BookingUiState.Error -> AlertDialog(
            title = stringResource(R.string.shared_alert_header_something_wrong),
            message = stringResource(R.string.scooter_alert_message_generic_error),
            buttonText = stringResource(R.string.shared_button_label_try_again),
            onDismiss = { uiBookingState = BookingUiState.Loading },
            onButtonClick = { uiBookingState = BookingUiState.Loading },
        )

        is BookingUiState.PaymentMethodInvalid -> {
            // The event is tracked once each time this dialog is shown, not on every recomposition.
            LaunchedEffect(state) {
                tracker.trackEvent(MarkerErrorEvent("Payment method not found"))
            }
            // The primary button opens payment methods but does not change uiBookingState, so this
            // dialog's state stays PaymentMethodInvalid after that click. Only onDismiss and the
            // secondary button reset it.
            TwoButtonAlertDialog(
                title = stringResource(R.string.scooter_alert_header_payment_method_invalid),
                message = stringResource(R.string.scooter_alert_message_payment_method_invalid),
                primaryText = stringResource(R.string.scooter_button_label_configure),
                onDismiss = { uiBookingState = BookingUiState.Loading },
                onPrimaryButtonClick = { paymentMethodsNavigator?.openPaymentMethods(tracker) },
                onSecondaryButtonClick = {
                    tracker.trackPaymentMethodDismissed()
                    uiBookingState = BookingUiState.Loading
                },
            )
        }

        is BookingUiState.PreauthorizationFee -> TwoButtonAlertDialog(
            title = stringResource(R.string.scooter_alert_header_preauth_fee),
            message = stringResource(
                R.string.scooter_alert_message_preauth_fee,
                String.format(
                    getCurrentLocale(),
                    "%.2f",
                    selectedResource.companyZone.minimumAmountToAuthorize ?: 0.0,
                ),
            ),
            primaryText = stringResource(R.string.scooter_button_label_continue),
            secondaryText = stringResource(R.string.scooter_button_label_cancel),
            onDismiss = { uiBookingState = BookingUiState.Loading },
            onPrimaryButtonClick = { viewModel.onPreauthContinue(selectedResource) },
            onSecondaryButtonClick = { uiBookingState = BookingUiState.Loading },
        )

        is BookingUiState.Failure -> {
            // Like the payment tracking above, this fires once per failure dialog rather than on
            // each recomposition.
            LaunchedEffect(state) {
                // The raw message is tracked, so a blank failure is logged as blank even though
                // the dialog falls back to a generic text.
                tracker.trackEvent(MarkerErrorEvent(state.message))
            }
            // isBlank also treats whitespace-only text as missing: for example, "  " shows the
            // generic string, while "Zone closed" is shown as is.
            val message = if (state.message.isBlank()) {
                stringResource(R.string.shared_alert_message_something_wrong)
            } else {
                state.message
            }
            // The failure text is used as the title with no body. Only the button click is tracked
            // as a dismissal, not onDismiss.
            AlertDialog(
                title = message,
                message = null,
                buttonText = stringResource(R.string.button_label_understand),
                onDismiss = { uiBookingState = BookingUiState.Loading },
                onButtonClick = {
                    tracker.trackFailureDismissed()
                    uiBookingState = BookingUiState.Loading
                },
            )
        }

        else -> {}
    }
}

/**
 * Builds the header. The tag list is rebuilt on every recomposition, because it reads composition
 * locals and string resources inside buildList.
 */
@Composable
private fun ScooterInfo(
    modifier: Modifier,
    scooter: MeepResource.Item.Single.VehicleSharing.Sharing,
    fare: Fare?,
    promo: Promotion?,
    isLicensePlateHighlighted: Boolean,
) {
    // Tag order is fixed: battery, mechanical bike, fare, unlock price. For example, a bicycle
    // with no battery level and a fare with unlock price 1.0 gets the mechanical tag, the fare tag
    // and the unlock tag.
    val tags = buildList {
        // A null result simply adds no battery tag.
        val batteryTag = batteryTagOf(scooter)
        if (batteryTag != null) {
            add(batteryTag)
        }
        // Bicycles without a battery level are shown as mechanical ones
        if (scooter.resourceType == ResourceType.Bicycle && scooter.batteryLevel == null) {
            add(
                TagModel(
                    stringResource(R.string.sharing_tag_mechanical_bike),
                    TagStyle.Default,
                    LocalIcons.current.pedalBike,
                ),
            )
        }
        // The fare tag only needs a non-null fare, whatever its unlock price.
        if (fare != null) {
            add(
                TagModel(
                    fare.toHuman(LocalContext.current),
                    TagStyle.Default,
                    LocalIcons.current.fare,
                ),
            )
        }
        // A missing unlock price or one equal to 0.0 adds no tag: 0.0 is hidden and 0.5 is shown.
        val unlockPrice = fare?.unlockPrice?.takeIf { it.value != 0.0 }
        if (unlockPrice != null) {
            add(
                TagModel(
                    unlockPrice.toHuman(),
                    TagStyle.Default,
                    LocalIcons.current.unlock,
                ),
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image URL is looked up among the company zone's icons by resourceImageId. Its height
        // is capped at 144 dp, and it has no content description.
        RemoteImage(
            url = scooter.companyZone.icons.findIconByName(scooter.resourceImageId).url,
            contentDescription = null,
            modifier = Modifier.heightIn(max = 144.dp),
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight with fill = false lets a long name shrink and leave room for the
                // promotion icon, without stretching a short name across the row.
                TitleText(
                    text = scooter.companyZone.name,
                    modifier = Modifier.weight(1f, fill = false),
                )
                // The icon needs both a non-null promotion and isValid() to be true.
                if (promo != null && promo.isValid()) {
                    Icon(
                        painter = LocalIcons.current.promotion.painter(),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = LocalColors.current.accent,
                    )
                }
            }
            // A blank plate hides the tag entirely. When a plate is shown, it carries an icon only
            // while highlighted.
            val licensePlate = scooter.licensePlate.takeUnless { it.isBlank() }
            licensePlate?.let {
                val licensePlateIcon = LocalIcons.current.licensePlate
                InformativeTag(
                    text = it,
                    icon = if (isLicensePlateHighlighted) licensePlateIcon else null,
                    tag = Tag.Default,
                )
            }
        }
        // Horizontal scrolling keeps all tags on one line however many there are.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        ) {
            // Each TagModel supplies text, icon and style, and its color field is passed as the
            // tag style.
            tags.forEach { InformativeTag(text = it.text, icon = it.icon, tag = it.color) }
        }
    }
}

/**
 * The price section appears only when the resource has price intervals. The location title and map
 * are always shown.
 */
@Composable
private fun IntervalPricePerMins(
    modifier: Modifier,
    scooter: MeepResource.Item.Single.VehicleSharing.Sharing,
    onShowPricing: PricingLinkAction,
) {
    // Read once at composable scope and passed to formatIntervalPrice for each listed interval.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
    ) {
        if (scooter.priceByIntervals.isNotEmpty()) {
            TitleText(
                text = stringResource(R.string.scooter_checkout_price_per_min_title),
                color = LocalColors.current.textSecondary,
            )
            // The index goes to formatIntervalPrice with each interval. With five intervals, only
            // indices 0, 1 and 2 are shown, and the rest are reachable through the pricing button.
            Column(verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small)) {
                // Only the first three intervals are listed
                scooter.priceByIntervals.take(3).forEachIndexed { index, interval ->
                    BodyText(text = formatIntervalPrice(interval, context, index))
                }
                // Sits inside the non-empty branch, so a resource without intervals has no pricing
                // link.
                labeledButton(
                    text = stringResource(R.string.scooter_checkout_price_per_min_button_label),
                    onClick = onShowPricing,
                )
            }
        }
        TitleText(
            text = stringResource(R.string.scooter_checkout_location_title),
            color = LocalColors.current.textSecondary,
        )
        // Centered on the resource's own position, independent of the zone data.
        ResourceLocationMap(position = scooter.position)
    }
}
