/*
 * Compose screens for a shuttle checkout. BookingContent pulls a view model from Koin, collects
 * its state and wraps the checkout content in a menu sheet whose back and close actions are
 * tracked before they navigate. A reserve-expired command from the view model flips local state,
 * which shows an expired-ticket dialog. ContactSection draws the contact title, the payment method
 * picker and the continue button. PriceBreakdown and PriceRow list the base price, the optional
 * extra and their summed total.
 */
package checkoutui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.models.Price
import app.meep.domain.models.companyZone.CompanyZoneId
import app.ui.buttons.button
import androidx.compose.material3.Surface
import app.shuttle.form.DataModifiedRef
import app.shuttle.form.SubmitLambda
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState
import app.dialog3.TwoButtonAlertDialog
import app.meep.torbera.TokenSubmitLambda
import app.ui.layout.FixedSpacer
import components.SectionDivider
import app.booking.ui.DispatchAction
import org.koin.compose.koinInject
import payment.PaymentMethodContent
import app.placeholder.placeholder
import app.search.flow.ToMainReference
import app.dialog4.bindCommands
import app.dialog4.menuSheetContent
import app.snackbar.SnackbarsHostState
import app.ui.StringText
import app.ui.TitleText
import app.theme.LocalAppColors
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing
import app.tracking.events.Checkout
import app.tracking.events.CheckoutBackClickEvent
import app.tracking.events.CheckoutCloseClickEvent
import app.tracking.events.Tracker
import app.meep.format.TrackScreen
import utils.formatPrice

@Composable
fun PriceRow(
    text: String,
    price: Price,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label gets weight 1f in the Row, so it takes all leftover width and pushes the price
        // to the trailing edge.
        StringText(
            text = text,
            Modifier.weight(1f),
            color = LocalAppColors.current.textProminent,
        )
        StringText(
            text = price.toHuman(),
            color = LocalAppColors.current.textProminent,
        )
    }
}

@Composable
fun BookingContent(
    dataSelected: BookingUiState,
    isLoading: Boolean,
    snackbarsHostState: SnackbarsHostState,
    tracker: Tracker,
    dispatchAction: DispatchAction,
    toMainReference: ToMainReference,
    dataModifiedRef: DataModifiedRef,
    submitLambda: SubmitLambda,
) {
    // The tracker is always resolved from Koin; the passed instance is not used.
    val tracker: Tracker = koinInject()
    TrackScreen(tracker, Checkout)
    val viewModel: ShuttleCheckOutViewModel = koinInject()
    // Recomposes whenever the view model's state flow emits, and the latest value is handed to
    // ShuttleCheckOutContent below.
    val uiState by viewModel.state.collectAsState()
    // Local UI state that survives recomposition and starts at None. Only a ReserveExpired command
    // sets it to Expired, and only dismissing the dialog sets it back to None.
    var outcome by remember { mutableStateOf<ReserveOutcome>(ReserveOutcome.None) }
    // Commands other than ReserveExpired are ignored here.
    bindCommands(viewModel) { command ->
        if (command is CheckoutCommand.ReserveExpired) {
            outcome = ReserveOutcome.Expired
        }
    }
    // Each sheet action logs its tracking event before it navigates. The first action goes back
    // through dispatchAction, and the second returns to the main screen through toMainReference.
    menuSheetContent(
        title = stringResource(R.string.bookingMapTitle),
        onFirstAction = {
            tracker.trackEvent(CheckoutBackClickEvent.SHUTTLE_CHECKOUT_BACK)
            dispatchAction()
        },
        onSecondAction = {
            tracker.trackEvent(CheckoutCloseClickEvent.SHUTTLE_CHECKOUT_CLOSE)
            toMainReference()
        },
        menuState = snackbarsHostState,
    ) {
        ShuttleCheckOutContent(
            tracker,
            dispatchAction,
            dataSelected,
            isLoading,
            dataModifiedRef,
            uiState,
            submitLambda
        )
    }
    // Drawn after the sheet for as long as outcome stays Expired. Its buttons reuse the sheet's
    // back and home callbacks, but they log no tracking event and do not reset outcome.
    if (outcome is ReserveOutcome.Expired) {
        val illustrations = LocalAppIllustrations.current
        TwoButtonAlertDialog(
            title = stringResource(R.string.shuttleMapTicketExpiredTitle),
            message = stringResource(R.string.shuttleMapTicketExpiredBody),
            illustration = illustrations.alert,
            primaryText = stringResource(R.string.shuttleMapGetNewTicket),
            secondaryText = stringResource(R.string.shuttleMapGoToHome),
            onDismiss = { outcome = ReserveOutcome.None },
            onPrimaryButtonClick = dispatchAction,
            onSecondaryButtonClick = toMainReference
        )
    }
}

@Composable
fun PassengerCard(
    title: String,
    count: Int,
    dataSelected: BookingUiState,
) {
    // PassengerCardContent takes the selection first and then the title and count, which differs
    // from this function's parameter order.
    Surface {
        PassengerCardContent(dataSelected, title, count)
    }
}

@Composable
fun ContactSection(
    dataSelected: BookingUiState,
    isLoading: Boolean,
    isButtonEnabled: Boolean,
    continueState: BookingUiState,
    isDone: Boolean,
    pair: Pair<String, String>,
    zoneId: CompanyZoneId?,
    paymentHandler: PaymentSelectionHandler,
    dataModifiedRef: DataModifiedRef,
    onContinue: ContinueHandler,
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.materialColors.background)
            .padding(bottom = LocalAppSpacing.current.small),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
    ) {
        SectionDivider()
        Column {
            // Once isDone is set, the title switches to a fixed completion string. Otherwise the
            // pair's two values fill the contact-info format, first then second.
            val text = if (isDone) {
                stringResource(R.string.checkoutContactDone)
            } else {
                stringResource(R.string.checkoutContactInfoTitle, pair.first, pair.second)
            }
            // The placeholder modifier masks the title while isLoading is true.
            TitleText(
                modifier = Modifier
                    .padding(horizontal = LocalAppSpacing.current.medium)
                    .placeholder(isLoading),
                text = text,
            )
            FixedSpacer(LocalAppSpacing.current.medium)
            // Skipped in inspection mode, such as Compose previews, so the payment picker is only
            // built when the app is running.
            if (!LocalInspectionMode.current) {
                // The zone is wrapped in a one-element list, so a null zoneId still yields one
                // null item.
                PaymentMethodContent(
                    items = listOf(zoneId),
                    enabled = true,
                    onSelect = TokenSubmitLambda(1, dataModifiedRef, dataSelected),
                    onBack = paymentHandler
                )
            }
        }
        // A click passes continueState, not dataSelected, to onContinue. The spinner shows only
        // while that state is submitting and the step is not yet done.
        button(
            modifier = Modifier
                .padding(horizontal = LocalAppSpacing.current.medium)
                .fillMaxWidth(),
            text = stringResource(R.string.shuttleContinue),
            onClick = { onContinue(continueState) },
            enabled = isButtonEnabled,
            loading = continueState.isSubmitting.value && !isDone,
        )
    }
}

@Composable
fun PriceBreakdown(
    dataSelected: BookingUiState,
) {
    Column(
        modifier = Modifier.padding(top = LocalAppSpacing.current.small),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.large),
    ) {
        StringText(
            text = stringResource(R.string.checkoutPriceBreakdown),
            color = LocalAppColors.current.textProminent,
        )

        // Each component row appears only when its price is non-null.
        dataSelected.price?.let {
            PriceRow(
                stringResource(R.string.availability_price),
                it
            )
        }
        dataSelected.extraPrice?.let {
            PriceRow(
                stringResource(R.string.checkoutExtraPrice),
                it
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StringText(
                text = stringResource(R.string.checkoutTotalPrice),
                Modifier.weight(1f),
                color = LocalAppColors.current.textProminent,
            )
            // The total adds extraPrice (or 0.0 when it is absent) to price and uses price's
            // currency. For example, 10.0 plus 2.5 formats as 12.5. With no base price the total
            // is blank, even when an extra price exists.
            StringText(
                text = dataSelected.price?.let {
                    formatPrice(it.value + (dataSelected.extraPrice?.value ?: 0.0), it.currency)
                } ?: "",
                color = LocalAppColors.current.textProminent,
            )
        }
    }
}
