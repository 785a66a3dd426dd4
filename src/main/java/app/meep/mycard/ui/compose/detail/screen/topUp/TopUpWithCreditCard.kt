/*
 * Shows a screen for topping up a zone card by credit card: the user picks an amount product,
 * optionally types another amount, chooses a payment method and confirms. TopUpWithCreditCard gets
 * a view model keyed by the payment token from Koin and collects its state, products and payment
 * methods. It handles the view model's one-shot commands and passes data to
 * TopUpWithCreditCardContent, which draws the grid and footer button. Both composables read and
 * write one injected TopUpWithCreditCardState that holds the selected product, other amount and
 * token. The footer button reads that object's isValid and finally calls back into the view
 * model's doTopUp.
 */
package app.meep.mycard.ui.compose.detail.screen.topUp

import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.format.ErrorMessageMapper.getErrorMessage as getMessage
import app.meep.R.string as Strings
import app.meep.format.rememberTracker
import app.dialog4.bindCommands
import app.dialog4.menuSheetContent
import app.lifecycle.ResumeEffect
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.paymentmethods.PaymentMethodSelector
import app.snackbar.rememberSnackbarHostState
import app.snackbar.showError
import app.tracking.events.MyCardsEvents
import app.tracking.events.TopUp
import app.tracking.events.RenrinexTopUpCardMoneyEvent
import app.tracking.events.RenrinexTopUpCardConfirmEvent
import app.tracking.events.RenrinexTopUpCardOtherEvent
import app.tracking.events.RenrinexTopUpCardSelectRoute
import app.tracking.events.RenrinexTopUpCardViewEvent
import app.tracking.events.Tracker
import app.ui.buttons.button
import buttons.SelectableButton
import app.price.ui.PriceField
import app.ui.layout.FixedSpacer
import modifiers.screenPadding
import app.theme.AppTheme
import app.ui.BodyText
import app.ui.TitleText
import app.theme.LocalColors
import app.theme.LocalSpacing
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import screentime.TrackScreenTime

/**
 * Builds the view model from paymentMethodToken, then passes localized products and a doTopUp
 * callback to the content composable. Navigation and the snackbar are driven only by view model
 * commands.
 */
@Composable
fun TopUpWithCreditCard(
    paymentMethodToken: PaymentMethodToken,
    zonePaymentMethodType : String,
    navigateUp: () -> Unit,
    onTopUpCompleted: () -> Unit,
) {
    val analytics = rememberTracker()
    // Card-flow analytics, separate from the generic tracker above; used at the end of the flow
    // and for each amount tap.
    val analyticsMyCards: MyCardsEvents = koinInject()
    val context = LocalContext.current
    val snackbarsHostState = rememberSnackbarHostState()
    // Holds the product, other amount and payment token picked on this screen; both the content
    // and the doTopUp callback read from this same instance.
    val topUpWithCreditCardState: TopUpWithCreditCardState = koinInject()
    // parametersOf hands the token to the view model's constructor, so each token gets a view
    // model built for it.
    val viewModel = koinViewModel<TopUpCreditCardViewModel>(
        parameters = { parametersOf(paymentMethodToken) }
    )
    val state by viewModel.state.collectAsStateWithLifecycle()
    val products by viewModel.products.collectAsStateWithLifecycle()
    val paymentMethod by viewModel.paymentMethod.collectAsStateWithLifecycle()
    // Remembered on first composition, so recompositions keep the first injected instance even if
    // koinInject later returns another.
    val selectedInfoState by remember { mutableStateOf(topUpWithCreditCardState) }

    // Keyed on the view model instance, so the zone payment method is queried again whenever this
    // effect fires for the same view model.
    ResumeEffect(viewModel) {
        viewModel.getZonePaymentMethodByType()
    }

    // Commands are one-shot events; unlike the flows above, they are not replayed as state.
    bindCommands(viewModel) {
        when (it){
            is TopUpCreditCardViewModel.Command.Success -> {
                // Success and error markers are sent only for commands whose isRenrinex check
                // passes. Navigation and the error snackbar happen in every case.
                // Navigates up before signalling completion, so onTopUpCompleted runs after this
                // screen has been popped.
                navigateUp()
                onTopUpCompleted()
            }
            is TopUpCreditCardViewModel.Command.Error -> {
                // The error is turned into display text with the current context before being
                // shown in the sheet's snackbar host.
                snackbarsHostState.showError(it.error.getMessage(context))
            }
        }
    }

    // Records time spent on this screen under the TopUp screen key.
    TrackScreenTime(TopUp)

    // The same snackbar host state that shows command errors is passed as the sheet's menuState,
    // and the sheet's first action closes the screen.
    menuSheetContent(
        title = stringResource(Strings.topUp_creditCard_title),
        onFirstAction = navigateUp,
        menuState = snackbarsHostState,
    ) {

        // The product list is remapped on every recomposition. doTopUp always logs the end of the
        // add flow first. It then calls the view model only if a loaded payment method's token
        // equals the selected token and a product is selected. For example, with a token chosen
        // but paymentMethod still empty, no top-up is started.
        TopUpWithCreditCardContent(
            state, analytics,
            // The "other amount" product is shown with a localized label
            products.map { product ->
                if (product.isOther()) product.copy(name = context.getString(2131952771)) else product
            },
            zonePaymentMethodType, selectedInfoState,
            doTopUp = {
                analyticsMyCards.onAddFlowEnd()
                paymentMethod.find { selectedInfoState.paymentMethodToken == it.token }?.let { method ->
                    selectedInfoState.selectedProduct?.let { product ->
                        viewModel.doTopUp(method, product, selectedInfoState.selectedOtherAmount)
                    }
                }
            },
            analyticsAmount = { analyticsMyCards.onTopUpAutoSelected() },
            analyticsAmountOther  = { analyticsMyCards.onTopUpAmount() },
        )

    }

}

/**
 * Has no view model access; every side effect goes through the tracker or the three callbacks, and
 * all selection goes through selectedInfoState.
 */
@Composable
internal fun TopUpWithCreditCardContent(
    state: TopUpCreditCardState,
    analytics: Tracker,
    products: List<ZoneCardProduct>,
    zonePaymentMethodType : String,
    selectedInfoState: TopUpWithCreditCardState,
    doTopUp: () -> Unit,
    analyticsAmount: () -> Unit,
    analyticsAmountOther: () -> Unit,
) {

    // Recomputed only when the type string changes; it gates every tracker call and the extra
    // warning text.
    val isTalvoriaCard = remember(zonePaymentMethodType) {
        zonePaymentMethodType == ZonePaymentMethod.Type.TalvoriaCard.toString()
    }
    // Kept only in this composition, not in selectedInfoState, so it resets to false when the
    // content leaves composition.
    var selectedOtherAmount by remember { mutableStateOf(false) }

    // Keyed on Unit, so the view marker is sent once each time this content enters composition,
    // not on recomposition.
    LaunchedEffect(Unit) {
        if (zonePaymentMethodType == ZonePaymentMethod.Type.TalvoriaCard.toString()) {
            analytics.trackMarker(RenrinexTopUpCardViewEvent.RENRINEX_RECHARGE_CARD_VIEW)
        }
    }

    ConstraintLayout(
        modifier = Modifier.fillMaxSize().imePadding().screenPadding()
    ) {
        // The grid fills the space above the footer button, so the button stays pinned to the
        // bottom while the grid scrolls.
        val (grid, footer) = createRefs()

        // fillToConstraints on both axes makes the grid's height equal the space between the
        // parent top and the footer top.
        LazyVerticalGrid(
            columns = GridCells.Fixed(MAX_COLUMNS),
            modifier = Modifier
                .constrainAs(grid) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(footer.top)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .padding(
                    start = LocalSpacing.current.medium,
                    top = LocalSpacing.current.medium,
                    end = LocalSpacing.current.medium,
                )
                .fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = LocalSpacing.current.small),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        ) {
            // Buttons are keyed by name and matched back to products by name. If two products
            // share a name, both buttons light up together and a tap selects the first match.
            val productNames = products.map { it.name }

            // Header spans all MAX_COLUMNS cells, so it takes a full row before the product
            // buttons.
            item(span = { GridItemSpan(MAX_COLUMNS) }) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    TitleText(stringResource(Strings.topUp_creditCard_priceTitle))
                    FixedSpacer(LocalSpacing.current.small)
                    BodyText(stringResource(Strings.topUp_creditCard_tariffInfo))
                    if (isTalvoriaCard) {
                        FixedSpacer(LocalSpacing.current.small)
                        BodyText(stringResource(Strings.topUp_renriNexWarn))
                    }
                    FixedSpacer(LocalSpacing.current.large)
                }
            }

            // Each tap sets the other-amount flag and fires analytics before the product is
            // stored.
            items(productNames) { productName ->
                SelectableButton(
                    Modifier.padding(bottom = LocalSpacing.current.small),
                    selected = selectedInfoState.selectedProduct?.name == productName,
                    text = productName,
                    onClick = {
                    val product = products.firstOrNull { it.name == productName }
                    if (product != null && product.isOther()) {
                        // Shows the other-amount field below the grid.
                        selectedOtherAmount = true
                        analyticsAmountOther()
                        if (isTalvoriaCard) {
                            analytics.trackEvent(RenrinexTopUpCardOtherEvent)
                        }
                    } else {
                        // Also hides the other-amount field again after another product is chosen.
                        selectedOtherAmount = false
                        analyticsAmount()
                        if (isTalvoriaCard) {
                            // A missing product or price becomes the string "null" here, because
                            // toString is called on a nullable value.
                            analytics.trackEvent(RenrinexTopUpCardMoneyEvent(product?.finalPrice?.price?.value.toString()))
                        }
                    }
                    if (product?.finalPrice != null) {
                        // A product with no finalPrice still flips the flag and fires events, but
                        // the previous selection is kept.
                        selectedInfoState.setProduct(product)
                    }
                    },
                )
            }

            // Footer row spans the full width and holds the optional amount field and the payment
            // method picker.
            item(span = { GridItemSpan(MAX_COLUMNS) }) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The field needs both an other product in the list and the flag set; with no
                    // such product it never appears.
                    if (products.firstOrNull { it.isOther() } != null && selectedOtherAmount) {
                        FixedSpacer(LocalSpacing.current.large)
                        OtherAmount(selectedInfoState, selectedOtherAmount)
                    }
                    FixedSpacer(LocalSpacing.current.medium)
                    TitleText(stringResource(2131953353))
                    FixedSpacer(LocalSpacing.current.small)
                    BodyText(stringResource(2131953352))
                    FixedSpacer(LocalSpacing.current.small)
                    // Only ZoneCard payment methods are offered, and the chosen token is written
                    // into the shared state that doTopUp later matches.
                    PaymentMethodSelector(
                        selectable = true,
                        types = listOf(PaymentMethodType.ZoneCard::class),
                        onTokenSelected = { selectedInfoState.setPaymentMethodToken(it) },
                        onClick = {
                            if (isTalvoriaCard) {
                                // Sends the selected product's price, or "null" when nothing is
                                // selected yet.
                                analytics.trackEvent(
                                    RenrinexTopUpCardSelectRoute(
                                        selectedInfoState.selectedProduct?.finalPrice?.price?.value.toString()
                                    )
                                )
                            }
                        },
                    )
                }
            }
        }

        // Shows a loading state while the view model state is Loading, and is enabled only while
        // selectedInfoState.isValid holds.
        button(
            Modifier
                .constrainAs(footer) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth()
                .background(LocalColors.current.palette.surface)
                .padding(LocalSpacing.current.medium),
            stringResource(Strings.action_topUp),
            onClick = {
                if(isTalvoriaCard){
                    // The confirm event is skipped when no product is selected, but doTopUp still
                    // runs.
                    selectedInfoState.selectedProduct?.let { product ->
                        analytics.trackEvent(RenrinexTopUpCardConfirmEvent(product.finalPrice?.price?.value.toString()))
                    }
                }
                doTopUp()
            },
            loading = state is TopUpCreditCardState.Loading,
            enabled = selectedInfoState.isValid,
        )
    }
}

/**
 * Binds a price field directly to the shared other amount, so each keystroke updates the state the
 * footer validity reads.
 */
@Composable
private fun OtherAmount(selectedInfoState: TopUpWithCreditCardState, selectedOtherAmount: Boolean) {
    val focusManager = LocalFocusManager.current
    // The Done action clears focus, which closes the keyboard without submitting the top-up.
    PriceField(
        modifier = Modifier.fillMaxWidth(),
        value = selectedInfoState.selectedOtherAmount,
        onValueChange = {
            selectedInfoState.setOtherAmount(it)
        },
        label = stringResource(Strings.topUp_creditCard_otherAmount),
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        enabled = selectedOtherAmount,
    )
}

@Preview
@Composable
private fun TopUpWithCreditCardPreview() {
    AppTheme {
        // Uses a fresh state with the field enabled, so the field can be previewed without Koin or
        // a view model.
        OtherAmount(TopUpWithCreditCardState(), true)
    }
}

/**
 * Sets the grid's column count and the span of the header and footer rows, so those rows always
 * take exactly one full row.
 */
private const val MAX_COLUMNS = 3
