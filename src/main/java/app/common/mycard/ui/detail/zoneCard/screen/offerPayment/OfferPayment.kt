/*
 * Renders the checkout screen for buying a zone card offer with a chosen payment method. The
 * public OfferPayment gets its view model from Koin, keyed by the payment method token and offer
 * id. It observes the view model's state and shows one of three things: a progress bar, a retry
 * view, or the private OfferPayment form built from the Ready state. The form keeps the selected
 * method locally and hands it back through onConfirmClick, which records analytics and calls
 * purchaseOffer. One-shot commands from the view model's command flow either show a snackbar or
 * finish the flow, and every ON_RESUME reloads the data through refresh.
 */
package app.common.mycard.ui.detail.zoneCard.screen.offerPayment

import app.tracking.events.MyCardsOfferedProductsPayment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import analytics.AnalyticsPaymentMethod
import app.common.mycard.ui.detail.zoneCard.screen.offerPayment.OfferPaymentViewModel.Command
import app.common.mycard.ui.detail.zoneCard.screen.offerPayment.OfferPaymentViewModel.ViewState
import app.meep.R
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import buttons.PrimaryButton
import errors.toString
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import navigation.GlobalNavigation
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import app.fares.ui.PaymentMethodItem
import payment.PaymentMethodsList
import payment.ProductSummary
import app.dialog4.retryErrorView
import screen.Screen
import spacers.VerticalSpacer
import app.ui.BodyText
import app.ui.TitleText
import app.theme.AppTheme

@Composable
private fun OfferPayment(
    product: ZoneCardProduct,
    cardNumber: String,
    customerNumber: String,
    paymentMethods: List<PaymentMethodItem>,
    loading: Boolean,
    onAddPaymentMethodClick: () -> Unit,
    onConfirmClick: (PaymentMethodItem) -> Unit,
) {
    // The selection has no remember key, so the first item is picked only once per composition
    // instance. Later changes to paymentMethods do not reset it. If the list is empty at that
    // moment, the value stays null and the confirm button is disabled.
    val paymentMethodSelected = remember {
        mutableStateOf(paymentMethods.firstOrNull())
    }
    Column {
        // weight(1f) lets the scrolling column take whatever height is left, so the bottom Box
        // holding the confirm button stays pinned below the scrollable content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Surface(modifier = Modifier.padding(16.dp)) {
                Column(modifier = Modifier.padding(16.dp)) {
                    TitleText(
                        text = stringResource(id = R.string.payment_purchase_summary_title),
                    )
                    VerticalSpacer(16.dp)
                    ProductSummary(
                        product = product,
                    )
                    VerticalSpacer(16.dp)
                    BodyText(text = stringResource(id = R.string.card_number, cardNumber))
                    BodyText(text = stringResource(id = R.string.customer_number, customerNumber))
                }
            }
            // Reading the state here recomposes the list whenever the selection changes. The list
            // matches the selected row by token, not by object identity.
            val paymentMethod = paymentMethodSelected.value
            PaymentMethodsList(
                paymentMethods = paymentMethods,
                selectedPaymentMethodToken = paymentMethod?.token,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 16.dp),
                enabled = !loading,
                onCheckChanged = { paymentMethod ->
                    paymentMethodSelected.value = paymentMethod
                },
                onAddPaymentMethodClick = onAddPaymentMethodClick,
            )
        }
        Box(
            modifier = Modifier.background(MaterialTheme.colors.surface)
        ) {
            Divider()
            // Enabled only once a method has been chosen. The onClick checks for null again
            // through let, so onConfirmClick is never called with null.
            PrimaryButton(
                text = stringResource(id = R.string.payment_confirm_button),
                modifier = Modifier
                    .padding(
                        top = 24.dp,
                        bottom = 16.dp,
                    )
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                loading = loading,
                enabled = paymentMethodSelected.value != null,
                onClick = {
                    paymentMethodSelected.value?.let(onConfirmClick)
                }
            )
        }
    }
}

@Composable
fun OfferPayment(
    paymentMethodToken: String,
    offerId: ZoneCardProductId,
    onBackClick: () -> Unit,
    onPaymentCompleted: () -> Unit,
) {
    // parametersOf passes the token and the offer id to the view model's Koin definition in that
    // order. getViewModel returns the same instance across recompositions while its owner is
    // alive.
    val model =
        getViewModel<OfferPaymentViewModel> { parametersOf(paymentMethodToken, offerId) }
    val analyticsPaymentMethod = get<AnalyticsPaymentMethod>()
    val globalNavigation = get<GlobalNavigation>()
    val context = LocalContext.current
    val viewState = model.viewState.collectAsState()
    val scope = rememberCoroutineScope()
    // Holds the name of the most recently rendered Ready product so the command handler, which
    // runs outside the when block, can tag analytics events. If no Ready state has ever been
    // shown, the name stays null and the success and error tracking calls are skipped.
    val productName: MutableState<String?> = remember { mutableStateOf(null) }
    Screen(
        title = stringResource(id = R.string.payment_title),
        onBackClick = onBackClick,
        analyticsScreen = MyCardsOfferedProductsPayment.instance,
    ) { screenWithToolbarState ->
        when (val state = viewState.value) {
            ViewState.Loading -> {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth()
                )
            }
            ViewState.Error -> {
                retryErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = model::refresh,
                )
            }
            is ViewState.Ready -> {
                // Updated on every composition of the Ready branch, so it follows the currently
                // shown product.
                productName.value = state.product.name
                OfferPayment(
                    product = state.product,
                    cardNumber = state.zoneCard.cardNumber,
                    customerNumber = state.zoneCard.customerNumber,
                    paymentMethods = state.paymentMethods.mapNotNull {
                        when (it) {
                            is PaymentMethod.CreditCard -> {
                                it.toPaymentMethod()
                            }
                            is PaymentMethod.ZoneCard -> {
                                it.toPaymentMethod()
                            }
                            else -> null
                        }
                    },
                    loading = state.purchaseState == ViewState.Ready.PurchaseState.Loading,
                    onAddPaymentMethodClick = {
                        analyticsPaymentMethod.trackAddPaymentMethod(state.product.name)
                        scope.launch {
                            // Runs inside the composition-bound coroutine scope, so it is
                            // cancelled if this screen leaves composition. When the screen resumes
                            // afterwards, the lifecycle observer below calls refresh.
                            globalNavigation.openAddPaymentMethod(context)
                        }
                    },
                    onConfirmClick = {
                        analyticsPaymentMethod.trackPurchaseConfirm(state.product.name)
                        model.purchaseOffer(it)
                    }
                )
            }
        }
        // Keyed on model, so collection starts once and restarts only if the view model instance
        // changes. It sits inside Screen's content lambda so it can reach screenWithToolbarState
        // for the snackbar.
        LaunchedEffect(model) {
            model.command.collect { command ->
                when (command) {
                    is Command.PaymentError -> {
                        productName.value?.let { analyticsPaymentMethod.trackPurchaseError(it) }
                        // The error is turned into display text using the current context before
                        // the snackbar is shown.
                        val errorMessage = command.error.toString(context)
                        screenWithToolbarState.showSnackbar(errorMessage)
                    }
                    is Command.PaymentSuccess -> {
                        productName.value?.let { analyticsPaymentMethod.trackPurchaseSuccess(it) }
                        // Called after the success event is tracked. What happens next, such as
                        // leaving the screen, is up to the caller.
                        onPaymentCompleted.invoke()
                    }
                }
            }
        }
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle, and the observer is removed in onDispose so it does not outlive the
    // composable. An observer added while the owner is already resumed is brought up to date with
    // ON_RESUME, so refresh also runs on the first display.
    DisposableEffect(lifecycle) {
        // Reload the offer data every time the screen comes back to the foreground
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                model.refresh()
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/**
 * Formats the expiration date as MM/yy, so a date in March 2027 shows as "03/27". A null
 * expiration date gives an empty subtitle.
 */
private fun PaymentMethod.CreditCard.toPaymentMethod(): PaymentMethodItem =
    PaymentMethodItem(
        token = token,
        title = maskedNumber,
        subtitle = expirationDate?.format(DateTimeFormatter.ofPattern("MM/yy")) ?: "",
        imageUrl = imageUrl,
    )

/**
 * For zone cards, the card type name becomes the title and the card number becomes the subtitle. A
 * missing image URL becomes an empty string.
 */
private fun PaymentMethod.ZoneCard.toPaymentMethod(): PaymentMethodItem =
    PaymentMethodItem(
        token = this.token,
        title = this.cardTypeName,
        subtitle = this.cardNumber,
        imageUrl = this.imageUrl ?: "",
    )

@Preview
@Composable
fun OfferPaymentPreview() {
    // Wraps the preview content in AppTheme so the colors and typography match the running app.
    AppTheme {
        OfferPaymentPreviewContent()
    }
}

@Preview
@Composable
fun OfferPaymentLoadingPreview() {
    // Also uses AppTheme, so the loading preview is styled the same way as the full-content
    // preview.
    AppTheme {
        OfferPaymentLoadingPreviewContent()
    }
}
