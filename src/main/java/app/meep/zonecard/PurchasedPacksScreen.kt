/*
 * Lists the user's purchased packs. PurchasedPacksScreen gets a PurchasedPacksViewModel from Koin
 * and collects its state. On Success it renders PackList, and on Loading it draws nothing.
 * PackList shows a placeholder when there are no packs; otherwise it shows a lazy list of
 * PromoCards. Tapping a card stores that pack in selectedPack, which keeps a TwoButtonAlertDialog
 * on screen until a button or dismissal clears it. Error effects from the view model become error
 * snackbars, and the promo-terms click shows a reset message on the shared snackbar host.
 */
package app.meep.zonecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.packs.PurchasedPacks
import app.dialog4.bindCommands
import app.dialog3.TwoButtonAlertDialog
import formatters.DateFormatter
import formatters.ErrorMessageMapper
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import packs.PurchasedPacksEffect
import packs.PurchasedPacksViewModel
import packs.PurchasedPacksViewState
import promo.PromoCard
import app.snackbar.SnackbarsHostState
import app.ui.layout.FixedSpacer
import app.ui.ButtonText
import app.ui.OverlineText
import app.ui.StringText
import app.theme.LocalAppIconography
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing

/**
 * Shows a fixed 150dp illustration, a heading and a centered description, all with large
 * horizontal padding.
 */
@Composable
fun EmptyPacksPlaceholder() {
    Column(
        modifier =
            Modifier.padding(horizontal = LocalAppSpacing.current.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Image(
            painter = LocalAppIllustrations.current.servicesPage.painter(),
            contentDescription = null,
            modifier =
                Modifier.size(150.dp)
                    .align(Alignment.CenterHorizontally)
        )
        FixedSpacer(height = LocalAppSpacing.current.medium)
        OverlineText(text = stringResource(id = R.string.heading_your_packs))
        FixedSpacer(height = LocalAppSpacing.current.large)
        StringText(
            text = stringResource(id = R.string.empty_packs_description),
            textAlign = TextAlign.Center)
    }
}

@Composable
fun PackList(
    showDialog: () -> Unit,
    packs: List<PurchasedPacks>?,
    selectedPack: (PurchasedPacks) -> Unit,
) {
    // isNullOrEmpty covers both a null list and a list with zero items, so the lazy list below is
    // only built when there is at least one pack.
    if (packs.isNullOrEmpty()) {
        EmptyPacksPlaceholder()
    } else {
        Column(
            modifier =
                Modifier.padding(horizontal = LocalAppSpacing.current.large)
                    .padding(top = LocalAppSpacing.current.extraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start)
        {
            ButtonText(
                text = stringResource(id = R.string.your_packs),
            )
            FixedSpacer(height = LocalAppSpacing.current.large)
            LazyColumn {
                // With key = null the items are keyed by position rather than by pack. Each card's
                // button visibility follows isExpired, and its selection lambda captures
                // currentPack so the tapped pack is the one reported upward.
                items(
                    items = packs,
                    key = null) { currentPack ->
                    PromoCard(
                        icon = LocalAppIconography.current.rideDetailCar.painter(),
                        title = currentPack.packsInfo.name,
                        description =
                            DateFormatter.format(
                                currentPack.packsInfo.expirationDate),
                        promoCode = currentPack.codes,
                        promotions = currentPack.promotions,
                        showBtn = currentPack.packsInfo.isExpired,
                        onPromoTermsClick = showDialog,
                        selectedPack = {
                            selectedPack.invoke(currentPack)
                        }
                    )
                    // A spacer follows every card, including the last one.
                    FixedSpacer(height = LocalAppSpacing.current.large)
                }
            }
        }
    }
}

@Composable
fun PurchasedPacksScreen(snackbarsHostState : SnackbarsHostState) {
    val viewModel = koinViewModel<PurchasedPacksViewModel>()
    val state by viewModel.state.collectAsState()
    // Holds the tapped pack; null means no detail dialog is shown.
    var selectedPack by remember { mutableStateOf<PurchasedPacks?>(value = null) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The message is resolved here because stringResource is composable and cannot be called
    // inside the coroutine launched on the terms click.
    val resetMessage = stringResource(id = R.string.purchased_pack_reset)

    // Binding state to a local value lets the Success branch smart-cast and read packs.
    when (val currentState = state) {
        is PurchasedPacksViewState.Success -> {
            PackList(
                showDialog = {
                    scope.launch {
                        // showSnackbar suspends, so it runs in a coroutine from the remembered
                        // scope of this composition.
                        snackbarsHostState.showSnackbar(resetMessage)
                    }
                },
                packs = currentState.packs
            ) {
                selectedPack = it
            }
        }

        // Nothing is drawn while loading.
        PurchasedPacksViewState.Loading -> {

        }
    }
    // Only Error effects are handled; ErrorMessageMapper turns the error into text using the
    // context. All other effects are ignored.
    bindCommands(viewModel) { currentEffect ->
        when (currentEffect) {
            is PurchasedPacksEffect.Error -> {
                snackbarsHostState.showError(
                    message = ErrorMessageMapper.getMessage(currentEffect.error, context))
            }

            else -> Unit
        }
    }


    // The dialog shows only while a pack is selected. Both the primary button and dismissal reset
    // selectedPack to null, which removes it on the next recomposition.
    selectedPack?.let {selectedItem ->
        TwoButtonAlertDialog(
            illustration = LocalAppIllustrations.current.taxiCard,
            title = selectedPack!!.packsInfo.name,
            message = selectedItem.packsInfo.description,
            primaryText = stringResource(id = R.string.general_ok_label),
            onPrimaryButtonClick = { selectedPack = null},
            onDismiss = {selectedPack = null},
        )
    }

}
