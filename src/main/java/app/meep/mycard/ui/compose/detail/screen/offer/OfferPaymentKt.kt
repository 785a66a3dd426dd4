/*
 * Shows the payment step for buying an offered zone card product. The public OfferPayment gets an
 * OfferPaymentViewModel from Koin with the token and offer id, collects its state, and shows a
 * placeholder, a retry view, or the private stateless layout. Confirming a method calls
 * purchaseOffer. The view model's PaymentError and PaymentSuccess commands then show a message,
 * log analytics and, on success, call onPaymentCompleted. The stateless layout keeps the selected
 * method in local state and reports clicks back through its callbacks.
 */
package app.meep.mycard.ui.compose.detail.screen.offer

import app.tracking.events.MyCardsOfferedProductsPayment
import app.tracking.events.PaymentEventLogger
import app.tracking.events.StringListener
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.mycard.R
import app.ui.buttons.button
import ui.AppCard
import util.text.formatMonthYear
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardProduct
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.ui.animation.Placeholder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.fares.ui.PaymentMethodItem
import app.fares.ui.PaymentMethodsSection
import app.fares.ui.ZoneCardProductCard
import app.dialog4.bindCommands
import app.dialog4.retryErrorView
import app.dialog4.showMenuSheet
import screentime.TrackScreenTime
import app.ui.CaptionText
import app.ui.OverlineText
import app.theme.AppTheme
import app.theme.LocalAppColors

/**
 * Stateless layout: a scrolling card with the product, card number and optional customer number, a
 * payment method list, and a confirm button pinned underneath.
 */
@Composable
internal fun OfferPayment(
    zoneCardProduct: ZoneCardProduct,
    cardNumber: String,
    customerNumber: String,
    paymentMethods: List<PaymentMethodItem>,
    loading: Boolean,
    onAddPaymentMethodClick: () -> Unit,
    onConfirmClick: (paymentMethod: PaymentMethodItem) -> Unit
) {
    // Preselects the first method, or null for an empty list. remember has no key, so this value
    // is computed only once: a list that changes later, for example after a card is added, does
    // not reset or fill in the selection.
    var paymentMethodSelected: PaymentMethodItem? by
        remember { mutableStateOf(paymentMethods.firstOrNull()) }

    Column {
        // weight(1f) gives the scrolling part all the height the button box does not use, so the
        // confirm button stays at the bottom however long the list is.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            AppCard(Modifier.padding(16.dp)) {
                Column(
                    Modifier.padding(16.dp)
                ) {
                    OverlineText(stringResource(R.string.offerOverline))
                    FixedSpacer(16.dp)
                    ZoneCardProductCard.showProductCard(zoneCardProduct, enabled = false)
                    FixedSpacer(16.dp)
                    CaptionText(stringResource(R.string.offerCardNumber, cardNumber))
                    // The customer number line is left out when blank; the preview passes "" and
                    // so shows only the card number.
                    if (customerNumber.isNotBlank()) {
                        CaptionText(stringResource(R.string.offerCustomerNumber, customerNumber))
                    }
                }
            }

            // The selected item is matched by id. The section is disabled while a purchase is
            // loading, so the choice cannot change mid-purchase.
            PaymentMethodsSection(
                paymentMethods,
                paymentMethodSelected?.id,
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp),
                enabled = !loading,
                onItemSelected = { paymentMethodSelected = it },
                onAddPaymentMethodClick = onAddPaymentMethodClick
            )
        }
        Box(
            Modifier
                .background(LocalAppColors.current.materialColors.surface), contentAlignment = Alignment.TopStart
        ) {
            BackgroundBox()
            // The click does nothing without a selection, and the button is disabled then as well,
            // for example when the payment list is empty.
            button(
                Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                stringResource(R.string.offerConfirm),
                { paymentMethodSelected?.let { onConfirmClick(it) } },
                loading = loading,
                enabled = paymentMethodSelected != null
            )
        }
    }
}

/**
 * Stateful screen that wires the view model, analytics loggers and navigation callbacks to the
 * stateless layout.
 */
@Composable
fun OfferPayment(
    paymentMethodToken: PaymentMethodToken,
    offerId: ZoneCardProductId,
    navigateToAddNewCreditCard: () -> Unit,
    onBackClick: () -> Unit,
    onPaymentCompleted: () -> Unit
) {
    // The token and offer id are handed to the view model's Koin definition as parameters, in that
    // order.
    val viewModel =
        koinViewModel<OfferPaymentViewModel> {
            parametersOf(
                paymentMethodToken, offerId
            )
        }

    val analyticsPaymentMethod: PaymentEventLogger = koinInject()
    val analyticsNotificare: StringListener = koinInject()

    val context = LocalContext.current

    val viewState = viewModel.state.collectAsState()

    // Holds the product name from the last Ready state so the command handlers, which run outside
    // the state switch, can log it. While it is still null, those log calls are skipped.
    var productName: String? by remember { mutableStateOf(null) }

    // Refreshes on every resume, including the first start and the return from the add-card
    // screen, so a new card shows up in the list. Nothing needs undoing on pause.
    LifecycleResumeEffect(viewModel) { viewModel.refresh(); onPauseOrDispose {} }

    TrackScreenTime(MyCardsOfferedProductsPayment.instance)

    showMenuSheet(
        title = stringResource(R.string.offerTitle),
        onFirstAction = onBackClick,
        analyticsScreen = MyCardsOfferedProductsPayment.instance,
        content = { screenWithToolbarState ->
            when (val value = viewState.value) {
                // Loading and Error replace the whole content. Error's retry reuses the same
                // refresh call as resume.
                OfferPaymentViewModel.ViewState.Loading -> Placeholder(modifier = Modifier.fillMaxWidth())
                OfferPaymentViewModel.ViewState.Error ->
                    retryErrorView(
                        modifier = Modifier.fillMaxSize(),
                        onRetryClick = viewModel::refresh
                    )

                is OfferPaymentViewModel.ViewState.Ready -> {
                    // Set on every composition that shows a Ready state.
                    productName = value.product.name

                    // Only credit cards and zone cards become selectable items. Any other
                    // PaymentMethod kind returns null and is dropped by mapNotNull.
                    val paymentMethodList =
                        value.paymentMethods.mapNotNull {
                            when (it) {
                                is PaymentMethod.CreditCard -> it.toPaymentMethod()
                                is PaymentMethod.ZoneCard -> it.toPaymentMethod()
                                else -> null
                            }
                        }

                    OfferPayment(
                        zoneCardProduct = value.product,
                        cardNumber = value.zoneCard.cardNumber,
                        customerNumber = value.zoneCard.customerNumber,
                        paymentMethods = paymentMethodList,
                        loading = value.purchaseState ==
                            OfferPaymentViewModel.ViewState.Ready.PurchaseState.Loading,
                        onAddPaymentMethodClick = {
                            analyticsPaymentMethod.logPaymentMethodSelected(value.product.name)
                            navigateToAddNewCreditCard()
                        },
                        onConfirmClick = { paymentMethodItem ->
                            analyticsPaymentMethod.logCheckoutStarted(value.product.name)
                            viewModel.purchaseOffer(paymentMethodItem)
                        }
                    )
                }

                else -> Unit
            }

            bindCommands(viewModel) {
                // Handles one-off commands from the view model, which are separate from the
                // rendered state.
                when (it) {
                    is OfferPaymentViewModel.Command.PaymentError -> {
                        // Logs the error with the cached product name, then turns the error into a
                        // readable message using the current context and shows it on the toolbar
                        // screen state.
                        productName?.let { name ->
                            analyticsPaymentMethod.logPaymentError(name)
                        }
                        val message = it.error.getErrorMessage(context)
                        screenWithToolbarState.showError(message)
                    }

                    is OfferPaymentViewModel.Command.PaymentSuccess -> {
                        // Sends a fixed event string to the injected StringListener before the
                        // success message is shown.
                        analyticsNotificare.accept("Active_FlexBundle")

                        screenWithToolbarState.showSuccess(context.getString(R.string.offerPaymentSuccess))

                        productName?.let { name ->
                            analyticsPaymentMethod.logPaymentSuccess(name)
                        }

                        // Called last, after the message and analytics calls have run.
                        onPaymentCompleted()
                    }
                }
            }
        }
    )
}

/**
 * With an empty payment list, the selection starts as null, so this preview shows the confirm
 * button disabled. The blank customer number hides that line.
 */
@Preview(showBackground = true)
@Composable
private fun OfferPaymentPreview() {
    AppTheme {
        OfferPayment(
            zoneCardProduct = fakeZoneCardProduct,
            cardNumber = "1234 2342 3243 5645",
            customerNumber = "",
            paymentMethods = emptyList(),
            loading = false,
            onAddPaymentMethodClick = {},
            onConfirmClick = {}
        )
    }
}

/**
 * Shows only the placeholder that the Loading state renders.
 */
@Preview
@Composable
private fun OfferPaymentLoadingPreview() {
    AppTheme {
        Placeholder(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Uses the card token as the item id and the masked number as the title. A missing expiration date
 * gives an empty subtitle instead of a formatted month and year.
 */
private fun PaymentMethod.CreditCard.toPaymentMethod() =
    PaymentMethodItem(
        id = token,
        title = maskedNumber,
        subtitle = expirationDate?.formatMonthYear() ?: "",
        iconUrl =
            imageUrl
    )

/**
 * Uses the zone card's type name as the title and its number as the subtitle. A null image URL
 * becomes "", unlike the credit card mapping, which passes imageUrl through unchanged.
 */
private fun PaymentMethod.ZoneCard.toPaymentMethod() =
    PaymentMethodItem(
        id = token,
        title = cardTypeName,
        subtitle = cardNumber,
        iconUrl = imageUrl ?: ""
    )
