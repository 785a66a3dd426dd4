/*
 * Renders the detail screen of one zone card. CardDetailOverview gets a view model from Koin, with
 * the payment method token and zone type as parameters, and collects its state. Inside a menu
 * sheet it shows a loader, a retry view or the ready card, plus delete and resend-CVV dialogs
 * picked by local modal state. Content maps the ready card to the UI ZoneCard, reports the screen
 * title upward and hosts CardDetailScreen, which lays out the header, add-ons, offers and up to
 * three transactions. View model commands are shown on the sheet host through bindCommands, and
 * the two top-up callbacks are wrapped so analytics is logged before them.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.domain.models.booking.ValorationStatus
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.meep.mycard.R
import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks
import app.meep.mycard.ui.compose.detail.composables.MyAddOnsWithInfo
import app.meep.mycard.ui.compose.detail.composables.OffersWithInfo
import app.meep.mycard.ui.model.TalvoriaStatus
import app.meep.mycard.ui.model.TorbeRaType
import app.meep.mycard.ui.model.ZoneCard
import app.ui.PrimaryText
import androidx.compose.material3.OutlinedButton
import ui.AppCard
import app.settings.AppConfiguration
import app.dialog3.AlertDialog
import app.dialog3.TwoButtonAlertDialog
import app.lifecycle.ResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle as collectAsStateLifecycleAware
import app.ui.animation.LoadingIndicator
import app.ui.animation.LoadingSurface
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.payment.ui.TalvoriaOTPScreen as OtpBottomSheet
import app.dialog4.retryErrorView
import app.dialog4.showMenuSheet
import app.dialog4.bindCommands
import app.ui.StringText
import app.ui.ResourceText
import app.theme.AppTheme
import androidx.compose.ui.tooling.preview.PreviewLightDark
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.tracking.events.MyCards
import app.tracking.events.PaymentEventLogger as PaymentMethodEventLogger
import app.tracking.events.RenrinexPromptAddClose
import app.tracking.events.RenrinexPromptAddWallet
import app.tracking.events.Tracker
import transactions.TransactionRow
import app.meep.format.rememberTracker
import app.meep.format.CurrencyFormatter.formatCurrency as retrieveMarketPrice
import app.ui.ButtonText

@Composable
fun CardDetailOverview(
    zonePaymentMethodToken: String,
    paymentMethodToken: PaymentMethodToken,
    zonePaymentMethodType: String,
    cardTypeName: String,
    isNewRenriNex: Boolean,
    topUpCompleted: Boolean,
    cardStatus: TalvoriaStatus,
    showOtpBottomSheet: Boolean,
    registerTalvoriaError: String?,
    callbacks: CardDetailScreenCallbacks,
    onTransactionHistoryClick: (String, Boolean) -> Unit,
    onAddOnClick: (ZoneCardPurchasedProduct) -> Unit,
    onOfferClick: (ZoneCardProduct) -> Unit,
    onRateJourneyClick: (String, Boolean) -> Unit,
    onTopUpClick: () -> Unit,
    canProvision: () -> Unit
) {

    // Koin hands the token and the zone type to the view model's constructor in this order, so the
    // resolved view model is scoped to this card.
    val viewModel: CardDetailOverviewViewModel = koinViewModel {
        parametersOf(paymentMethodToken, zonePaymentMethodType)
    }
    val analyticsPaymentMethod: PaymentMethodEventLogger = koinInject()
    val analytics = rememberTracker(MyCards())

    val appConfiguration: AppConfiguration = koinInject()

    // Only the two top-up callbacks differ from the originals; all other fields pass straight
    // through, so code below may use either callbacks object for those.
    val internalCallbacks = createAnalyticsCallbacksDecorator(callbacks, analyticsPaymentMethod, paymentMethodToken)

    // Keyed on the token, so title and cardName reset to empty when another card is shown, while
    // surviving rotation for the same card.
    var title by rememberSaveable(paymentMethodToken) { mutableStateOf("") }
    var cardName by rememberSaveable(paymentMethodToken) { mutableStateOf("") }
    // Not keyed on the token: the last notified product persists across card changes and
    // configuration changes alike.
    var lastProductPurchasedNotified by rememberSaveable { mutableStateOf("") }
    val wifiMessage = stringResource(R.string.sg_wifi_premium_message)

    // Lifecycle-aware collection stops reading the state flow while the host lifecycle is below
    // STARTED.
    val viewState by viewModel.state.collectAsStateLifecycleAware()
    val context = LocalContext.current
    // Plain remember, not saveable, so an open delete or CVV dialog returns to Idle after a
    // configuration change.
    var cardDetailModalState by remember { mutableStateOf<CardDetailModalState>(CardDetailModalState.Idle) }

    // The Talvoria event fires only once the card is loaded and its type string matches exactly;
    // while loading or on error nothing is tracked.

    ResumeEffect(viewModel) {
        // The block reloads card data and then calls canProvision, in that order, each time
        // ResumeEffect fires for this view model.
        viewModel.refresh()
        canProvision()
    }

    // The menu keys are matched as exact strings; a key from getMenuItems that is none of the
    // three is ignored.
    showMenuSheet(
        title = title,
        onFirstAction = internalCallbacks.onBackClick,
        onSelect = {
            when (it) {
                "COPY_CARD_NUMBER" -> {
                    // The view model does the copy; any feedback reaches the UI only through the
                    // command stream bound below.
                    viewModel.copyCardNumber()
                }

                "DELETE_CARD" -> {
                    // Only sets state; the dialog itself appears only while the view state is
                    // CardReady.
                    cardDetailModalState = CardDetailModalState.DeleteCard
                }

                "RESEND_CVV" -> {
                    cardDetailModalState = CardDetailModalState.ResendCVV
                }
            }
        },
        items = appConfiguration.getMenuItems(),
        analyticsScreen = MyCards(),
    ) { screenWithToolbarState ->
        LaunchedEffect(registerTalvoriaError) {
            // Re-runs only when the error string changes, so the same message twice in a row is
            // shown once; null shows nothing.
            registerTalvoriaError?.let { error -> screenWithToolbarState.showError(error) }
        }
        LaunchedEffect(topUpCompleted) {
            // The effect runs when the flag changes, and the info message appears only on the
            // change to true.
            if (topUpCompleted) {
                screenWithToolbarState.showInfo(
                    context.getString(R.string.sg_transaction_successful, cardTypeName)
                )
            }
        }

        // Loading shows a spinner, CardError a retry that calls refresh again, and CardReady the
        // content and dialogs; other states draw nothing.
        when (val state = viewState) {
            ViewState.Loading -> LoadingIndicator(Modifier.fillMaxWidth())
            ViewState.CardError -> retryErrorView(
                modifier = Modifier.fillMaxSize(),
                onRetryClick = { viewModel.refresh() }
            )

            is ViewState.CardReady -> {
                // Written during composition so the command handler below always gets the type
                // name of the card currently shown.
                cardName = state.zoneCard.cardTypeName
                // onWifiClick is null when the card is not Wi-Fi premium, which lets the header
                // leave out the Wi-Fi action.
                Content(
                    cardReady = state,
                    status = cardStatus,
                    isNewRenriNex = isNewRenriNex,
                    callbacks = internalCallbacks,
                    analytics = analytics,
                    onTitleChange = { title = it },
                    onAddOnClick = {
                        onAddOnClick(it)
                    },
                    onOfferClick = {
                        onOfferClick(it)
                    },
                    onRateJourneyClick = onRateJourneyClick,
                    onTransactionHistoryClick = { balance, hasMoreTransactions ->
                        onTransactionHistoryClick(balance, hasMoreTransactions)
                    },
                    nativeTopUp = appConfiguration.isNativeTopUpEnabled(),
                    onTopUpClick = {
                        onTopUpClick()
                    },
                    onClickAddGPay = { internalCallbacks.onClickAddGPay(state.zoneCard.cardNumber) },
                    onWifiClick = if (viewModel.isWifiPremium()) ({ viewModel.connectWifi() }) else null
                )
                // Each dialog branch sends state back to Idle on dismiss and on every button, so
                // closing always clears the modal.
                when (cardDetailModalState) {
                    is CardDetailModalState.ResendCVV -> {
                        AlertDialog(
                            title = stringResource(R.string.sg_resend_cvv_title),
                            message = stringResource(R.string.sg_resend_cvv_message),
                            footer = {
                                CvvCountdownButton(state, viewModel, zonePaymentMethodToken, context)
                            },
                            buttonText = stringResource(R.string.sg_resend_cvv_close),
                            onDismiss = { cardDetailModalState = CardDetailModalState.Idle },
                            onButtonClick = { cardDetailModalState = CardDetailModalState.Idle },
                        )
                    }

                    is CardDetailModalState.DeleteCard -> {
                        // Delete is started before the state goes to Idle; its progress arrives as
                        // deleteState in the next CardReady.
                        TwoButtonAlertDialog(
                            title = stringResource(R.string.sg_delete_card_title),
                            message = stringResource(R.string.sg_delete_card_message),
                            primaryText = stringResource(R.string.sg_delete),
                            onDismiss = { cardDetailModalState = CardDetailModalState.Idle },
                            onPrimaryButtonClick = {
                                viewModel.deleteZoneCard()
                                cardDetailModalState = CardDetailModalState.Idle
                            },
                            onSecondaryButtonClick = { cardDetailModalState = CardDetailModalState.Idle },
                        )
                    }

                    is CardDetailModalState.Idle -> {}
                }
            }

            else -> {}
        }

        // Drawn outside the view-state branch, so the OTP sheet can show while the card is still
        // loading or failed.
        if (showOtpBottomSheet) {
            OtpBottomSheet(callbacks.dismissOTPBottomSheet, callbacks.onAddCardClick)
        }

        // Every command is handed the host, the strings and lastProductPurchasedNotified with a
        // setter, so a command can see and record which product it last announced.
        bindCommands(viewModel) { command ->
            command.showOnHost(
                screenWithToolbarState = screenWithToolbarState,
                context = context,
                callbacks = callbacks,
                cardTypeName = cardTypeName,
                wifiMessage = wifiMessage,
                lastProductPurchasedNotified = lastProductPurchasedNotified,
                onProductPurchasedNotified = { lastProductPurchasedNotified = it },
                cardName = cardName,
            )
        }
    }
}

/**
 * Lays out one ready card; the transactions block picks exactly one of four views, in priority
 * order.
 */
@Composable
fun CardDetailScreen(
    zoneCard: ZoneCard,
    cardStatus: TalvoriaStatus,
    addOns: List<ZoneCardPurchasedProduct>,
    offers: List<ZoneCardProduct>,
    transactionsState: ViewState.CardReady.TransactionsState,
    deleteState: ViewState.CardReady.DeleteState,
    analytics: Tracker,
    callbacks: CardDetailScreenCallbacks,
    onTransactionHistoryClick: (String, Boolean) -> Unit,
    onAddOnClick: (ZoneCardPurchasedProduct) -> Unit,
    onOfferClick: (ZoneCardProduct) -> Unit,
    onRateJourneyClick: (String, Boolean) -> Unit,
    nativeTopUp: Boolean,
    onTopUpClick: () -> Unit,
    onClickAddGPay: () -> Unit,
    onWifiClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.padding(vertical = LocalSpacing.current.medium),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
    ) {
        // The header shows a delete spinner only while the delete is in the Loading state.
        val isDeleteLoading = deleteState == ViewState.CardReady.DeleteState.Loading
        CardDetailHeader(
            zoneCard = zoneCard,
            cardStatus = cardStatus,
            analytics = analytics,
            onTopUpWithVoucherClick = callbacks.onTopUpWithVoucherClick,
            onTopUpWithCreditCardClick = callbacks.onTopUpWithCreditCardClick,
            nativeTopUp = nativeTopUp,
            onTopUpClick = onTopUpClick,
            onWifiClick = onWifiClick,
            onBackClick = callbacks.onBackClick,
            onClickAddGPay = onClickAddGPay,
            showDeleteLoading = isDeleteLoading
        )
        // Sections with empty lists are left out entirely rather than shown empty.
        if (addOns.isNotEmpty()) {
            MyAddOnsWithInfo(addOns, onAddOnClick)
        }
        if (offers.isNotEmpty()) {
            OffersWithInfo(offers, onOfferClick)
        }
        StringText(
            text = stringResource(R.string.sg_transactions),
            modifier = Modifier.padding(horizontal = LocalSpacing.current.medium)
        )
        val transactions = transactionsState.transactions
        // Loading is checked before error and before the list, so existing transactions are hidden
        // while a reload is running.
        when {
            transactionsState.isLoading -> {
                Column(
                    modifier = Modifier.padding(horizontal = LocalSpacing.current.medium),
                    verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
                ) {
                    // Three fixed placeholders of 50 dp stand in for rows; .value passes the
                    // height as a plain Float.
                    repeat(LOADING_ITEM_COUNT) {
                        LoadingSurface(height = LOADING_ITEM_HEIGHT.value)
                    }
                }
            }

            transactionsState.isError -> {
                ResourceText(
                    resourceId = R.string.sg_generic_error_message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.medium),
                    textAlign = TextAlign.Center
                )
            }

            // An empty list that is neither loading nor failed falls through to the "no
            // transactions" text.
            transactions.isNotEmpty() -> {
                Column(modifier = Modifier.padding(horizontal = LocalSpacing.current.medium)) {
                    // At most three rows are drawn. The history flag is size >= 10: 12
                    // transactions draw 3 rows and pass true, 5 draw 3 and pass false, 2 draw 2
                    // and pass false. A row gets a rate action only when its valoration exists, is
                    // VALORABLE and has a token; that token is passed with false.
                    transactions.take(UI_MAX_TRANSACTIONS).forEach { transaction ->
                        TransactionRow(
                            transaction = transaction,
                            actionTitle = stringResource(R.string.sg_rate_journey),
                            onClick = { onTransactionHistoryClick(zoneCard.balance, transactions.size >= 10) },
                            onRateClick = transaction.valoration
                                ?.takeIf { it.status == ValorationStatus.VALORABLE }
                                ?.token?.let { { onRateJourneyClick(it, false) } },
                        )
                    }
                    // Right-aligned link that opens the same history as tapping a row, with the
                    // same balance and flag.
                    PrimaryText(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(
                                top = LocalSpacing.current.small,
                                end = LocalSpacing.current.medium,
                                bottom = LocalSpacing.current.small
                            )
                            .clickable { onTransactionHistoryClick(zoneCard.balance, transactions.size >= 10) },
                        text = stringResource(R.string.sg_history),
                    )
                }
            }

            else -> {
                // Reached only when the list is empty and neither loading nor error is set.
                ResourceText(
                    resourceId = R.string.sg_there_are_no_transactions_for_this_card,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacing.current.medium),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Row limit and placeholder count are both 3 but are separate constants and can change apart.
 */
private const val LOADING_ITEM_COUNT = 3
private val LOADING_ITEM_HEIGHT = 50.dp
private const val UI_MAX_TRANSACTIONS = 3

/**
 * Smart-cast TorbeRa cards resolve to the more specific TorbeRa extension below, so the branch
 * doesn't call itself.
 */
@get:StringRes
private val ZoneCard.screenTitle: Int
    get() = when (this) {
        is ZoneCard.CyprusMotionCard -> R.string.sg_cyprusmotion_card_name

        is ZoneCard.TorbeRa -> screenTitle

        is ZoneCard.Unknown -> R.string.sg_unknown_card_title

        is ZoneCard.TalvoriaCard -> R.string.sg_card_name
    }

/**
 * The when is an exhaustive expression, so a new TorbeRaType value won't compile until it gets a
 * title here.
 */
@get:StringRes
private val ZoneCard.TorbeRa.screenTitle: Int
    get() = when (cardType) {
        // Every type except FLEX shares one card name.
        TorbeRaType.UNKNOWN,
        TorbeRaType.ADULT,
        TorbeRaType.CHILD,
        TorbeRaType.STUDENT,
        TorbeRaType.GOZO,
        TorbeRaType.CONCESSION ->
            R.string.sg_meep_card_card_name
        TorbeRaType.FLEX ->
            R.string.sg_flex_card_card_name
    }

@Composable
@PreviewLightDark
private fun CardDetailScreenPreview() {
    AppTheme {
        // Preview only; the product lambda returns an empty string.
        CardDetailScreenPreviewContent(lastProductUsed = { "" })
    }
}

@Composable
@PreviewLightDark
fun CardDetailScreenPreviewWithOffers() {
    AppTheme {
        CardDetailScreenPreviewContent(lastProductUsed = { "" },)
    }
}

@Composable
private fun Content(
    cardReady: ViewState.CardReady,
    status: TalvoriaStatus,
    isNewRenriNex: Boolean,
    callbacks: CardDetailScreenCallbacks,
    analytics: Tracker,
    onTitleChange: (newTitle: String) -> Unit,
    onAddOnClick: (ZoneCardPurchasedProduct) -> Unit,
    onOfferClick: (ZoneCardProduct) -> Unit,
    onRateJourneyClick: (String, Boolean) -> Unit,
    onTransactionHistoryClick: (String, Boolean) -> Unit,
    nativeTopUp: Boolean,
    onTopUpClick: () -> Unit,
    onClickAddGPay: () -> Unit,
    onWifiClick: (() -> Unit)?,
) {

    // Saveable, so a dismissed prompt stays dismissed after rotation even though isNewRenriNex is
    // still true.
    var showNewRenrinexModal by rememberSaveable { mutableStateOf(isNewRenriNex) }

    // Mapped on every composition with the current Context, so status strings follow the active
    // locale.
    val zoneCard = cardReady.zoneCard.toZoneCard(LocalContext.current)
    // A Zaldevex card carrying a non-blank message shows it in a dialog
    var showErroneousTopUpModal: Boolean by remember {
        // The initial value is computed once; a later ready state carrying a new message doesn't
        // reopen the dialog.
        mutableStateOf(zoneCard is ZoneCard.TorbeRa && !zoneCard.message.isNullOrBlank())
    }

    // Called on every composition, pushing the resolved title up into the menu sheet's title
    // state.
    onTitleChange(stringResource(zoneCard.screenTitle))

    // The whole card scrolls as one column, so the transactions block has no scroll of its own.
    AppCard(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        CardDetailScreen(
            zoneCard = zoneCard,
            cardStatus = status,
            addOns = cardReady.addOns,
            offers = cardReady.offers,
            transactionsState = cardReady.transactionsState,
            deleteState = cardReady.deleteState,
            analytics = analytics,
            callbacks = callbacks,
            onTransactionHistoryClick = onTransactionHistoryClick,
            onAddOnClick = onAddOnClick,
            onOfferClick = onOfferClick,
            onRateJourneyClick = onRateJourneyClick,
            nativeTopUp = nativeTopUp,
            onTopUpClick = onTopUpClick,
            onClickAddGPay = onClickAddGPay,
            onWifiClick = onWifiClick,
        )
    }

    // Both the dismiss and the single button just hide the dialog; no other action is taken.
    if (showErroneousTopUpModal) {

        val cardZaldevex = zoneCard as? ZoneCard.TorbeRa
        // Falls back to the generic alert title when the card has no message title.
        val title = cardZaldevex?.messageTitle ?: stringResource(R.string.sg_alert)
        // The empty fallback isn't reached on first open, because the flag requires a non-blank
        // message.
        val message = (zoneCard as? ZoneCard.TorbeRa)?.message ?: ""
        val action = stringResource(R.string.sg_ok)

        TwoButtonAlertDialog(
            title = title,
            message = message,
            primaryText = action,
            onDismiss = { showErroneousTopUpModal = false },
            onPrimaryButtonClick = { showErroneousTopUpModal = false },
        )
    }

    // Needs both the saved prompt flag and a NOT_LINKED status; any other status hides the prompt
    // without clearing the flag.
    if (showNewRenrinexModal && status == TalvoriaStatus.NOT_LINKED) {
        AlertDialog(
            title = stringResource(R.string.sg_meep_card_needs_fix),
            message = stringResource(R.string.sg_meep_card_link_desc),
            footer = {
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        analytics.trackEvent(RenrinexPromptAddWallet)
                        onClickAddGPay()
                        showNewRenrinexModal = false
                    },
                    border = BorderStroke(1.dp, LocalColors.current.primary),
                ) {
                    ButtonText(text = stringResource(R.string.add_to_your_google_pay_wallet))
                }
            },
            onDismiss = { showNewRenrinexModal = false },
            onButtonClick = {
                analytics.trackEvent(RenrinexPromptAddClose)
                showNewRenrinexModal = false
            }
        )
    }
}

/**
 * Builds a new callbacks object: each top-up first logs the selected payment method with the
 * token's raw value, then calls the original.
 */
fun createAnalyticsCallbacksDecorator(
    callbacks: CardDetailScreenCallbacks,
    analyticsPaymentMethod: PaymentMethodEventLogger,
    paymentMethodToken: PaymentMethodToken,
): CardDetailScreenCallbacks {

    // The remaining callbacks are passed by reference, with no logging added.
    return CardDetailScreenCallbacks(
        onBackClick = callbacks.onBackClick,
        onClickAddGPay = callbacks.onClickAddGPay,
        onTopUpWithVoucherClick = {
            analyticsPaymentMethod.logPaymentMethodSelected(paymentMethodToken.value)
            callbacks.onTopUpWithVoucherClick()
        },
        onTopUpWithCreditCardClick = {
            analyticsPaymentMethod.logPaymentMethodSelected(paymentMethodToken.value)
            callbacks.onTopUpWithCreditCardClick()
        },
        onCardDeletedSuccess = callbacks.onCardDeletedSuccess,
        onAddCardClick = callbacks.onAddCardClick,
        dismissOTPBottomSheet = callbacks.dismissOTPBottomSheet
    )
}

/**
 * Five validity values map to four distinct messages; VALID and INVALID_EXPIRED share strings with
 * the Status mapping below.
 */
@StringRes
private fun PaymentMethod.ZoneCard.ValidityStatus.stringRes(): Int =
    when (this) {
        PaymentMethod.ZoneCard.ValidityStatus.VALID -> R.string.sg_meep_card_card_status_valid
        PaymentMethod.ZoneCard.ValidityStatus.INVALID_GENERIC -> R.string.sg_meep_card_card_status_invalid
        PaymentMethod.ZoneCard.ValidityStatus.INVALID_BANNED -> R.string.sg_meep_card_card_status_invalid_banned
        PaymentMethod.ZoneCard.ValidityStatus.INVALID_EXPIRED -> R.string.sg_meep_card_card_status_expired
        PaymentMethod.ZoneCard.ValidityStatus.UNKNOWN -> R.string.sg_meep_card_card_status_unknown
    }

@StringRes
private fun PaymentMethod.ZoneCard.Status.stringRes(): Int =
    when (this) {
        // EXPIRED reuses the same expired string as INVALID_EXPIRED above, so both show the same
        // status text.
        PaymentMethod.ZoneCard.Status.VALID -> R.string.sg_meep_card_card_status_valid
        PaymentMethod.ZoneCard.Status.EXPIRED -> R.string.sg_meep_card_card_status_expired
        PaymentMethod.ZoneCard.Status.INVALID -> R.string.sg_meep_card_card_status_invalid
    }

private fun PaymentMethod.ZoneCard.toZoneCard(context: Context): ZoneCard {
    // Fails with IllegalStateException if the card's method type isn't a zone card, before any
    // mapping.
    check(paymentMethodType is PaymentMethodType.ZoneCard) { "paymentMethodType must be ZoneCard" }
    // An explicit cast is still used, since a smart cast isn't applied to this property after the
    // check.
    val type = (paymentMethodType as PaymentMethodType.ZoneCard).type
    // Exhaustive over the four zone card types with no else, so a new type must be mapped here.
    // Each branch formats the balance with the currency code and resolves the status string.
    return when (type) {
        PaymentMethodType.ZoneCard.Type.UNKNOWN -> {
            ZoneCard.Unknown(
                acceptPayments,
                token,
                cardNumber,
                retrieveMarketPrice(balance, currencyCode),
                context.getString(status.stringRes()),
            )
        }

        // Only this type also takes the card type, customer number, message title, message and
        // validity status; those fields feed the title and the message dialog in Content.
        PaymentMethodType.ZoneCard.Type.ZALDEVEX_CARD -> {
            ZoneCard.TorbeRa(
                acceptPayments,
                retrieveMarketPrice(balance, currencyCode),
                cardNumber,
                context.getString(status.stringRes()),
                token,
                TorbeRaType.of(cardType),
                customerNumber,
                messageTitle,
                message,
                context.getString(validityStatus.stringRes()),
            )
        }

        PaymentMethodType.ZoneCard.Type.TALVORIA_CARD -> {
            ZoneCard.TalvoriaCard(
                acceptPayments,
                token,
                cardNumber,
                customerNumber,
                retrieveMarketPrice(balance, currencyCode),
                context.getString(status.stringRes()),
                expirationDate,
            )
        }

        PaymentMethodType.ZoneCard.Type.CYPRUS_MOTION_CARD -> {
            ZoneCard.CyprusMotionCard(
                acceptPayments,
                token,
                cardNumber,
                retrieveMarketPrice(balance, currencyCode),
                context.getString(status.stringRes()),
            )
        }
    }
}
