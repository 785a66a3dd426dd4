/*
 * Draws the ticket purchase sheet from the view model's state. When the state is Success, the
 * sheet shows a product dropdown, a quantity selector, the computed price, a payment method picker
 * and a confirm button. ticketsScreen builds the dropdown options from the product list and keeps
 * the selected product. It also owns a ticket count state that it resets to 0 whenever the
 * selection changes. purchaseForm reads that count, computes the price and enables confirmation
 * only once a product, a positive count and a payment token are all present.
 */
package app.tickets.purchase

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.models.Price
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.travelCard.AvailableProduct
import app.meep.domain.models.paymentmethod.travelCard.PreReserveSingleTickets
import app.fares.ui.showAmount
import app.meep.format.TrackScreen
import app.meep.format.rememberTracker
import app.ui.buttons.button
import app.dialog4.showMenuSheet
import app.confirmcode.OutlinedDropdownField
import androidx.compose.runtime.collectAsState
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import app.navigation.NavigateBack
import app.navigation.NavigateToConfirmation
import app.paymentmethods.PaymentMethodSelector
import quantity.QuantitySelector
import app.ui.PrimaryText
import app.ui.SecondaryText
import app.tracking.events.ProductBuyInit

/**
 * Collects the view model state and wraps the content in a menu sheet whose first action navigates
 * back. Screen tracking is recorded under ProductBuyInit.
 */
@Composable
public fun purchaseScaffold(baseScreen: TravelCardPurchaseBase, navigateBack: NavigateBack, navigateToConfirmation: NavigateToConfirmation) {
    val viewModelState by baseScreen.viewModel.state.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    TrackScreen(rememberTracker(), ProductBuyInit.instance)
    showMenuSheet(
        title = baseScreen.title,
        onFirstAction = navigateBack,
        analyticsScreen = ProductBuyInit.instance,
    ) {
        // The delegated viewModelState cannot be smart-cast, so it is copied to a local value
        // before the Success check.
        val state = viewModelState
        // Loading and Error states leave the sheet body empty.
        if (state is TicketPurchaseViewModel.TicketPurchaseState.Success) {
            ticketsScreen(
                baseScreen,
                state.loading,
                state.availableProducts,
                state.preReserveSingleTickets,
                TicketPurchaseActions(baseScreen, coroutineScope, navigateToConfirmation, context),
            )
        }
    }
}

@Composable
public fun ticketsScreen(baseScreen: TravelCardPurchaseBase, props: Boolean, availableProducts: List<AvailableProduct>, preReserveSingleTickets: PreReserveSingleTickets?, navigateToConfirmation: TicketPurchaseActions) {
    var selectedProduct by remember { mutableStateOf<AvailableProduct?>(null) }
    // This is a MutableState rather than a delegate so it can be passed to purchaseForm, which
    // reads its value as the selector's starting count.
    val numberTickets = remember { mutableStateOf(0) }

    val products = availableProducts.filterIsInstance<AvailableProduct.Ticket>()
    // Keys are what onValueChange compares against, and values are the labels shown.
    var productMap = mapOf<String, String>()

    // A list mixing both kinds matches neither branch and gives no options. An empty list passes
    // the first all() check and gives an empty map.
    if (availableProducts.all { it is AvailableProduct.Ticket }) {
        // Ticket names act as both key and label, so two tickets with the same name collapse into
        // one entry.
        productMap = products.associateBy({ it.name }, { it.name })
    } else if (availableProducts.all { it is AvailableProduct.SingleTicket }) {
            productMap = availableProducts.filterIsInstance<AvailableProduct.SingleTicket>().associateBy(
                {it.companyZoneId.value },
                {
                    // The enum is matched by name. A TRAM product gets the TramGreen label and
                    // every other product type gets SMTGreen.
                    if (AvailableProduct.SingleTicket.ProductType.valueOf(it.productType.name) == AvailableProduct.SingleTicket.ProductType.TRAM) stringResource( R.string.TramGreen ) else stringResource( R.string.SMTGreen )
                },
            )
    }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        PrimaryText(baseScreen.title)
        FixedSpacer(8.dp)
        SecondaryText(baseScreen.subtitle)
        FixedSpacer(16.dp)

        OutlinedDropdownField(
            modifier = Modifier.fillMaxWidth(),
            value = when (val product = selectedProduct) {
                is AvailableProduct.Ticket -> productMap[product.name] ?: ""
                is AvailableProduct.SingleTicket -> productMap[product.companyZoneId.value] ?: ""
                else -> ""
            },
            onValueChange = { selectedValue ->
            selectedProduct = availableProducts.firstOrNull { when (it) { is AvailableProduct.Ticket -> it.name == selectedValue.toString(); is AvailableProduct.SingleTicket -> it.companyZoneId.value == selectedValue.toString(); else -> false } }
            numberTickets.value = 0
            },
            options = productMap,
            itemContent = { SecondaryText(baseScreen.placeHolderDropDown) },
            label = baseScreen.titleDropDown,
            hint = baseScreen.description,
        )

        purchaseForm(baseScreen, selectedProduct, preReserveSingleTickets, navigateToConfirmation, props, numberTickets)

    }
}

/**
 * Builds the quantity, price, payment and confirm section for the chosen product. Confirmation is
 * handed to TicketPurchaseActions.confirmPurchase.
 */
@Composable
fun purchaseForm(baseScreen: TravelCardPurchaseBase, availableProducts: AvailableProduct?, preReserveSingleTickets: PreReserveSingleTickets?, navigateToConfirmation: TicketPurchaseActions, props: Boolean, startNumberInput: MutableState<Int>) {
    // Seeded from startNumberInput only on first composition. After that, only the selector's
    // onValueChange updates it.
    var numberOfTickets by remember { mutableStateOf(startNumberInput.value) }
    // The confirm button stays disabled until the selector reports a token with a non-empty value.
    var selectedPaymentMethodId by remember { mutableStateOf(PaymentMethodToken.Empty) }

    Column {
            FixedSpacer(10.dp)
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                QuantitySelector(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    title = baseScreen.ticketQuantityText,
                    subtitle = baseScreen.ticketQuantityTextDescription,
                    value = startNumberInput.value,
                    initialValue = startNumberInput.value,
                    onValueChange = { numberOfTickets = it },
                    onIncrease = baseScreen.events.onIncreaseClicked,
                    onDecrease = baseScreen.events.onDecreaseClicked,
                    enabled = baseScreen.isSuccessState,
                )
            }
            FixedSpacer(32.dp)
    // For a Ticket, the unit fare is multiplied by the count, so 2.50 × 3 tickets gives 7.50 in
    // the fare's currency. For any other case, the pre-reserve fare is shown, or 0 EUR when that
    // fare or its price is null.
    val price = if (availableProducts is AvailableProduct.Ticket) { availableProducts.fare.price.copy(value = (availableProducts.fare.price.value * (numberOfTickets.toDouble()))).toHuman() } else { if (preReserveSingleTickets != null) { preReserveSingleTickets.fare?.price?.toHuman() ?: Price("EUR", 0.0).toHuman() } else { Price("EUR", 0.0).toHuman() } };
    showAmount(price)
    FixedSpacer((16.dp))
    BackgroundBox()
    FixedSpacer((8.dp))

    PaymentMethodSelector(
        types = listOf(),
        selectable = true,
        onTokenSelected = { id -> selectedPaymentMethodId = id },
        onClick = baseScreen.events.onEditClicked,
    )

    FixedSpacer((60.dp))

    val confirmText = stringResource( R.string.confirmPay )
    // All three conditions must hold: at least one ticket, a selected product, and a payment token
    // with a non-empty value.
    val enabled = numberOfTickets > 0 && availableProducts != null && selectedPaymentMethodId.value.isNotEmpty()
    button(
        modifier = Modifier.fillMaxWidth(),
        text = confirmText,
        onClick = { navigateToConfirmation.confirmPurchase(availableProducts, preReserveSingleTickets, selectedPaymentMethodId, numberOfTickets) },
        loading = props,
        enabled = enabled,
    )
    }
}
