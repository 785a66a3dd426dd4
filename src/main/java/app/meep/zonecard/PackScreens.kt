/*
 * Builds the pack purchase screen in Compose. drawPackScreen gets a PacksViewModel from Koin,
 * collects its state, and sends pack events to StateMessageCoroutine to show snackbar errors. A
 * Success state passes its pack list to drawProductList, which shows drawHeader when the list is
 * empty. Otherwise it shows a title row with an info button above a lazy list of price cards. The
 * list's callbacks set two remembered values, the selected product and the info-dialog flag, and
 * each one, when set, opens an AlertDialog that clears it again on dismiss.
 */
package app.meep.zonecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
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
import app.meep.R
import app.meep.domain.models.fares.PriceUI
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import talveno.PacksState
import talveno.PacksViewModel
import app.dialog4.bindCommands
import app.navigation.destinations.NavigateToPurchasePacksAction
import app.dialog3.AlertDialog
import app.dialog3.AlertDialogSize
import app.ui.layout.FixedSpacer
import org.koin.androidx.compose.koinViewModel
import app.promo.PriceCard
import app.snackbar.rememberSnackbarHostState
import app.ui.ButtonText
import app.ui.StringText
import app.title.SubtitleText
import app.theme.AppTheme

/**
 * Placeholder for an empty list: the packs illustration, a title and an explanatory paragraph,
 * centred with small side and bottom padding. The info dialog in drawPackScreen reuses the same
 * two strings.
 */
@Composable
fun drawHeader() {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.s).padding(bottom = AppTheme.spacing.s),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = AppTheme.illustrations.packs.painter(),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally)
        )
        FixedSpacer(AppTheme.spacing.l)
        ButtonText(stringResource(R.string.zonecard_buy_packs))
        FixedSpacer(AppTheme.spacing.s)
        StringText(
            stringResource(R.string.zonecard_paragraph_buy_packs),
            modifier = Modifier.verticalScroll(rememberScrollState())
        )
    }
}

/**
 * onClick opens the info dialog and onSelect reports the tapped product; with no products neither
 * callback can fire, because only the header is drawn.
 */
@Composable
fun drawProductList(
    products: List<ZoneCardProduct>,
    onClick: () -> Unit,
    onSelect: (ZoneCardProduct) -> Unit,
) {
    if(products.isEmpty()) drawHeader()
    else {
        Column(
            modifier = Modifier.padding(start = AppTheme.spacing.s)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the subtitle the width the icon button leaves, which pushes the
                // button to the end of the row.
                SubtitleText(text = stringResource(R.string.zonecard_important_info), subtitle = null, modifier = Modifier.weight(1f))
                IconButton(onClick = onClick, content = ZoneCardComposables.toolbarContent)
            }
            FixedSpacer(AppTheme.spacing.s)
            LazyColumn(
                modifier = Modifier.padding(end = AppTheme.spacing.s)
            ) {
                // Each product becomes a price card whose subtitle appears only when lastStock is
                // true; tapping the card passes that product to onSelect, and a small spacer
                // follows every card.
                items(products) { product ->
                    PriceCard(
                        icon = AppTheme.icons.cart.painter(),
                        title = product.name,
                        subtitle = if (product.lastStock) stringResource(R.string.zonecard_last_available) else null,
                        header = stringResource(R.string.zonecard_price),
                        onClick = { onSelect(product) },
                        description = product.htmlDescription,
                        price =
                            PriceUI(
                                product.finalPrice
                            )
                    )
                    FixedSpacer(AppTheme.spacing.s)
                }
            } // LazyColumn
        } // Column
    }
}

/**
 * navigator is called only from the confirmation dialog, and only for a purchasable product.
 */
@Composable
internal fun drawPackScreen(navigator: NavigateToPurchasePacksAction) {
    val viewModel = koinViewModel<PacksViewModel>()
    val state by viewModel.state.collectAsState()
    // Remembered across recompositions; true keeps the info dialog below on screen.
    var infoDialogExpanded: Boolean by remember { mutableStateOf(false) }
    // A non-null value keeps the confirmation dialog open, and dismissing it sets the value back
    // to null.
    var selectedProduct: ZoneCardProduct? by remember { mutableStateOf<ZoneCardProduct?>(null) }
    // The event handler shares this snackbar host state, so error messages from the view model
    // appear on this screen.
    val cache = rememberSnackbarHostState()
    // The context is needed to turn a PackEvent error into a localized message in
    // StateMessageCoroutine.
    val context = LocalContext.current
    // handle events
    bindCommands(viewModel) { event -> StateMessageCoroutine(this, event, cache, context) }

    // handle view state
    when (val currentState = state) {
        // A Success state with an empty packs list still draws the header from drawProductList
        // rather than nothing.
        PacksState.Idle -> Unit // nothing is shown while loading
        is PacksState.Success -> drawProductList(currentState.packs, onClick = { infoDialogExpanded = true }, onSelect = { selectedProduct = it })
    }

    // show a confirmation dialog before buying product
    selectedProduct?.let { selected ->
        AlertDialog(
            illustration = AppTheme.illustrations.purchase,
            title = selected.name,
            message = selected.htmlDescription,
            // products that can't be bought only close the dialog
            onButtonClick = if (selected.isPurchasable) { { navigator(selected) } } else { { selectedProduct = null } },
            buttonText = if (selected.isPurchasable) stringResource(R.string.zonecard_understand_buy) else stringResource(R.string.zonecard_accept),
            onDismiss = { selectedProduct = null },)
    }

    // show some info on how to use the Pack
    if (infoDialogExpanded) {
        // Only the info button in the list's title row opens this dialog; the button and
        // dismissing both reset the flag, so the dialog closes either way.
        AlertDialog(
            illustration = AppTheme.illustrations.packs,
            size = AlertDialogSize.SMALL,
            title = stringResource(R.string.zonecard_buy_packs),
            message = stringResource(R.string.zonecard_paragraph_buy_packs),
            buttonText = stringResource(id = R.string.purchase_ticket_info_close),
            onDismiss = { infoDialogExpanded = false },
            onButtonClick = { infoDialogExpanded = false },)
    }
}
