/*
 * Shows the overview screen for one zone card, identified by its payment method token. A view
 * model created for that token supplies a view state: a progress bar while loading, a retry view
 * on error, or the card content inside a menu sheet. Content maps the domain card to a UI model,
 * reports the screen title up through a callback, and handles the delete confirmation dialog.
 * One-off commands from the view model show snackbars or report a finished deletion. The screen
 * refreshes the data each time it resumes.
 */
package app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview

import analytics.AnalyticsScreen
import analytics.ZoneCardAnalytics
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.common.mycard.ui.detail.zoneCard.ZoneCardScreenCallbacks
import app.meep.R
import app.meep.common.models.cards.stringRes
import app.meep.commonCompose.ui.lifecycle.LifecycleEffect
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.dialog4.retryErrorView
import app.ui.buttons.labeledButton
import app.dialog4.showMenuSheet
import errors.resolveErrorMessage
import formatting.formatCurrency
import java.util.Calendar
import kotlinx.coroutines.flow.collect
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.theme.AppTheme
import zonecard.ZoneCardHeader
import zonecard.ZoneCardKind
import zonecard.ZoneCardUiModel

@Composable
internal fun ZoneCardOverview(
    paymentMethodToken: String,
    callbacks: ZoneCardScreenCallbacks,
    onAddOnClick: (ZoneCardPurchasedProduct) -> Unit,
    onOfferClick: (ZoneCardProduct) -> Unit
) {

    // The token is passed as a constructor parameter, so each card gets its own view model
    // instance.
    val viewModel = getViewModel<ZoneCardOverviewViewModel> {
        parametersOf(paymentMethodToken)
    }

    val analyticsPaymentMethod = get<ZoneCardAnalytics>()


    // Built again on every recomposition. Each wrapped tap logs an analytics event with the token
    // before calling the original callback.
    val analyticsCallbacksDecorator = createAnalyticsCallbacksDecorator(callbacks, analyticsPaymentMethod, paymentMethodToken)

    val viewState by viewModel.viewState.collectAsState()
    // Both values are saved across configuration changes and reset when the token changes. They
    // stay empty until a CardReady state has been composed.
    var title by rememberSaveable(paymentMethodToken) { mutableStateOf("") }
    var cardName by rememberSaveable(paymentMethodToken) { mutableStateOf("") }

    // Avoids showing the purchase snackbar twice for the same product
    var lastProductPurchasedNotified by rememberSaveable { mutableStateOf<String?>(null) }

    showMenuSheet(
        title = title,
        onFirstAction = analyticsCallbacksDecorator.onBackClick,
        analyticsScreen = AnalyticsScreen.MyCard.ZoneCard.Overview
    ) { state ->
        when (val uiState = viewState) {
            is ViewState.CardReady -> {

                // Written during composition so the purchase snackbar in the command collector
                // below can name the card. If that command arrives before any CardReady state, the
                // name is an empty string.
                cardName = uiState.zoneCard.cardTypeName
                Content(
                    uiState,
                    callbacks = analyticsCallbacksDecorator,
                    viewModel = viewModel,
                    onTitleChange = { title = it },
                    onAddOnClick = {
                        analyticsPaymentMethod.onAddOnTapped(it.name)
                        onAddOnClick(it)
                    },
                    onOfferClick = {
                        analyticsPaymentMethod.onOfferTapped((it.name))
                        onOfferClick(it)
                    }
                )
            }
            ViewState.Loading -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            ViewState.CardError -> {
                // Retrying calls the same refresh used on resume. The view model then emits the
                // next state through viewState.
                retryErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = viewModel::refresh
                )
            }
        }

        val context = LocalContext.current
        // Keyed on the view model, so the command collection starts once per view model instance
        // and is not restarted by recompositions. The context captured here is used to build the
        // snackbar strings.
        LaunchedEffect(key1 = viewModel) {
            viewModel.command.collect {
                when (it) {
                    is Command.CardDeleteError -> {
                        // Turns the error into readable text for the snackbar. The screen stays
                        // open after a failed deletion.
                        val message = resolveErrorMessage(it.error, context)
                        state.showSnackbar(message)
                    }
                    // The undecorated callback is used here. The decorator passes this field
                    // through unchanged anyway.
                    Command.CardDeleteSuccess -> {
                        callbacks.onCardDeletedSuccess()
                    }
                    is Command.ShowZoneCardProductPurchasedSnackbar -> {
                        // Compares against the last product id shown. The same id is skipped even
                        // if it is emitted again later, and a different id replaces it. The stored
                        // id is saveable and is not keyed on the token.
                        if(lastProductPurchasedNotified != it.zoneCardProductId) {
                            lastProductPurchasedNotified = it.zoneCardProductId
                            context.getString(
                                R.string.zone_card_product_charged,
                                cardName
                            ).also { state.showSuccess(it) }
                        }
                    }
                    Command.CardRechargeSuccessSnackbar -> {
                        context.getString(
                            R.string.card_recharged_succesfully
                        ).also { state.showSuccess(it) }
                    }
                }
            }
        }
    }

    // Refreshing on resume reloads the card after returning from top-up, history or product
    // screens.
    LifecycleEffect(model = viewModel, onResume = { viewModel.refresh() })

}


@Composable
private fun Content(
    cardReady: ViewState.CardReady,
    callbacks: ZoneCardScreenCallbacks,
    viewModel: ZoneCardOverviewViewModel,
    onTitleChange: (String) -> Unit,
    onAddOnClick: (ZoneCardPurchasedProduct) -> Unit,
    onOfferClick: (ZoneCardProduct) -> Unit
) {

    val analyticsPaymentMethod = get<ZoneCardAnalytics>()

    // The mapping runs on each recomposition. It throws if the payment method type is not a zone
    // card.
    val zoneCard = cardReady.zoneCard.toZoneCard(LocalContext.current)

    // Invoked during composition. This hoists the title into the state that feeds the menu sheet
    // header in ZoneCardOverview.
    onTitleChange(stringResource(zoneCard.screenTitle))

    // Uses plain remember rather than rememberSaveable, so an open dialog does not survive a
    // configuration change.
    val showDeleteConfirmDialog = remember { mutableStateOf(false) }

    ZoneCardScreen(
        zoneCard,
        addOns = cardReady.addOns,
        offers = cardReady.offers,
        deleteState = cardReady.deleteState,
        onDeleteClick = { showDeleteConfirmDialog.value = true },
        callbacks = callbacks,
        onAddOnClick = onAddOnClick,
        onOfferClick = onOfferClick
    )

    if (showDeleteConfirmDialog.value) {
        analyticsPaymentMethod.onDeleteDialogShown(zoneCard.id)
        // Confirming hides the dialog first and then asks the view model to delete. The outcome
        // comes back as CardDeleteSuccess or CardDeleteError through the command flow.
        AlertDialog(
            onDismissRequest = { showDeleteConfirmDialog.value = false },
            confirmButton = {
                labeledButton(
                    text = stringResource(id = R.string.delete),
                    onClick = {
                        showDeleteConfirmDialog.value = false
                        analyticsPaymentMethod.onDeleteConfirmed(zoneCard.id)
                        viewModel.deleteZoneCard()
                    }
                )
            },
            dismissButton = {
                labeledButton(
                    text = stringResource(id = R.string.cancel),
                    onClick = {
                        analyticsPaymentMethod.onDeleteCancelled(zoneCard.id)
                        showDeleteConfirmDialog.value = false
                    }
                )
            },
            title = { Text(text = stringResource(id = R.string.zone_card_delete_title)) },
            text = { Text(text = stringResource(id = R.string.zone_card_delete_message)) }
        )
    }
}

@Composable
internal fun ZoneCardScreen(
    zoneCard: ZoneCardUiModel,
    addOns: List<ZoneCardPurchasedProduct>,
    offers: List<ZoneCardProduct>,
    deleteState: ViewState.CardReady.DeleteState,
    onDeleteClick: () -> Unit,
    callbacks: ZoneCardScreenCallbacks,
    onAddOnClick: (ZoneCardPurchasedProduct) -> Unit,
    onOfferClick: (ZoneCardProduct) -> Unit
) {
    // A scrollable column. The 24dp spacing applies only between sections that are actually
    // present.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The last argument is true only while deleteState is Loading. The header receives it
        // while a deletion is in progress.
        ZoneCardHeader(
            zoneCard,
            onDeleteClick,
            callbacks.onTransactionHistoryClick,
            callbacks.onTopUpWithVoucherClick,
            callbacks.onTopUpWithCreditCardClick,
            Modifier.padding(horizontal = 16.dp),
            deleteState == ViewState.CardReady.DeleteState.Loading
        )
        // Each section is left out entirely when its list is empty, rather than being drawn as an
        // empty block.
        if (addOns.isNotEmpty()) {
            MyAddOnsWithInfo(addOns, Modifier.padding(horizontal = 16.dp), onAddOnClick)
        }
        if (offers.isNotEmpty()) {
            OffersWithInfo(offers, Modifier.padding(horizontal = 16.dp), onOfferClick)
        }
    }
}

/**
 * Returns a copy of the callbacks. Back and card-deleted pass straight through, while the three
 * header actions each log an analytics event keyed by the token before forwarding.
 */
internal fun createAnalyticsCallbacksDecorator(
    callbacks: ZoneCardScreenCallbacks,
    analyticsPaymentMethod: ZoneCardAnalytics,
    paymentMethodToken: String
): ZoneCardScreenCallbacks {
    return ZoneCardScreenCallbacks(
        onBackClick = callbacks.onBackClick,
        onTransactionHistoryClick = {
            analyticsPaymentMethod.onTransactionHistory(paymentMethodToken)
            callbacks.onTransactionHistoryClick()
        },
        onTopUpWithVoucherClick = {
            analyticsPaymentMethod.onTopUpWithVoucher(paymentMethodToken)
            callbacks.onTopUpWithVoucherClick()
        },
        onTopUpWithCreditCardClick = {
            analyticsPaymentMethod.onTopUpWithCreditCard(paymentMethodToken)
            callbacks.onTopUpWithCreditCardClick()
        },
        onCardDeletedSuccess = callbacks.onCardDeletedSuccess
    )
}

/**
 * Every Zaldevex kind except FLEX, including UNKNOWN, uses the generic Zaldevex title. FLEX gets
 * its own title.
 */
@get:StringRes
private val ZoneCardUiModel.Zaldevex.screenTitle: Int
    get() = when (type) {
        ZoneCardKind.UNKNOWN,
        ZoneCardKind.ADULT,
        ZoneCardKind.CHILD,
        ZoneCardKind.STUDENT,
        ZoneCardKind.GOZO,
        ZoneCardKind.CONCESSION -> R.string.zone_card_zaldevex_card_title
        ZoneCardKind.FLEX -> R.string.zone_card_zaldevex_card_explore_flex_title
    }

@get:StringRes
private val ZoneCardUiModel.screenTitle: Int
    get() {
        // The Zaldevex branch is not recursive. The smart cast makes screenTitle resolve to the
        // more specific Zaldevex extension above.
        return when (this) {
            is ZoneCardUiModel.Motion -> R.string.zone_card_motion_card_title
            is ZoneCardUiModel.Zaldevex -> screenTitle
            is ZoneCardUiModel.Card -> R.string.zone_card_unknown_card_title
        }
    }

/**
 * Fails with IllegalStateException when the card's paymentMethodType is not
 * PaymentMethodType.ZoneCard. For all three types, the balance is formatted with the card's
 * currency code and the status is turned into a localized string.
 */
private fun PaymentMethod.ZoneCard.toZoneCard(context: Context): ZoneCardUiModel {
    val type = paymentMethodType as? PaymentMethodType.ZoneCard
        ?: error("paymentMethodType must be ZoneCard")

    // Each card type maps to its own UI model; only Zaldevex carries a card kind and customer
    // number.
    return when (type.type) {
        PaymentMethodType.ZoneCard.Type.UNKNOWN -> {
            ZoneCardUiModel.Card(
                id = token,
                number = cardNumber,
                balance = balance.formatCurrency(currencyCode),
                status = context.getString(status.stringRes())
            )
        }
        PaymentMethodType.ZoneCard.Type.CYPRUS_MOTION_CARD -> {
            ZoneCardUiModel.Motion(
                id = token,
                number = cardNumber,
                balance = balance.formatCurrency(currencyCode),
                status = context.getString(status.stringRes())
            )
        }
        // The Zaldevex model is the only one that receives the card kind, parsed from cardType by
        // name, and the customer number.
        PaymentMethodType.ZoneCard.Type.ZALDEVEX_CARD -> {
            ZoneCardUiModel.Zaldevex(
                id = token,
                type = ZoneCardKind.fromName(cardType),
                number = cardNumber,
                customerNumber = customerNumber,
                balance = balance.formatCurrency(currencyCode) ,
                status = context.getString(status.stringRes())
            )
        }
    }
}

/**
 * Previews a FLEX Zaldevex card with no add-ons and no offers, so only the header is shown.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
internal fun ZoneCardScreenPreview() {
    AppTheme {
        ZoneCardScreen(
            ZoneCardUiModel.Zaldevex("", ZoneCardKind.FLEX, "000000000000000", "productgroupname", "14 credits", "Active"),
            emptyList(),
            emptyList(),
            ViewState.CardReady.DeleteState.Idle,
            {},
            ZoneCardScreenCallbacks({}, {}, {}, {}, {}),
            {},
            {}
        )
    }
}

/**
 * Adds one add-on and one offer, so both optional sections appear below the header.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
internal fun ZoneCardScreenPreviewWithOffers() {
    AppTheme {
        ZoneCardScreen(
            ZoneCardUiModel.Zaldevex("", ZoneCardKind.FLEX, "000000000000000", "productgroupname", "14 credits", "Active"),
            listOf(ZoneCardPurchasedProduct("", "Some add on", "some add on description", Calendar.getInstance().time, "Active")),
            listOf(ZoneCardProduct("", 10.0.toBigDecimal(), "EUR", "Free day on the beach")),
            ViewState.CardReady.DeleteState.Idle,
            {},
            ZoneCardScreenCallbacks({}, {}, {}, {}, {}),
            {},
            {}
        )
    }
}
