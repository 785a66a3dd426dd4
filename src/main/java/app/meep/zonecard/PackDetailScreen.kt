/*
 * Shows the purchase sheet for one pack, identified by packId. PackDetailSheet gets a
 * TaxicardPackPurchaseViewModel from Koin and collects its state. It passes the view model's
 * commands to bindCommands along with a PurchasePackResultHandler built from the snackbar host,
 * the context and the finish-navigation action. It then renders PackDetailBody inside a
 * ModalContent whose action button opens a terms dialog. PackDetailBody keeps the chosen payment
 * method token in composition state: the button's callback writes it, and the product content
 * reads it.
 */
package app.meep.zonecard

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.meep.R
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.dialog4.bindCommands
import common.ModalContent
import app.navigation.destinations.NavigateToPurchaseFinishAction
import app.navigation.destinations.NavigateUpFromPurchaseAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import packs.PurchaseCardState
import packs.TaxicardPackPurchaseViewModel
import app.snackbar.rememberSnackbarHostState

@Composable
fun PackDetailSheet(
    packId: String,
    navigateUpFromTaxiPurchaseDetail: NavigateUpFromPurchaseAction,
    onCloseClick: () -> Unit,
    navigateToPurchaseFinish: NavigateToPurchaseFinishAction
 ) {
    // packId is handed to Koin as a parameter, so the view model is built for this specific pack.
    val viewModel = koinViewModel<TaxicardPackPurchaseViewModel> { parametersOf(packId) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = rememberSnackbarHostState()
    // The flag survives recompositions through remember and starts false, so the terms dialog
    // stays hidden until the modal's action is clicked.
    var showTermsDialog by remember { mutableStateOf(value = false) }

    bindCommands(
        viewModel,
        PurchasePackResultHandler(
            snackbarHostState,
            context,
            navigateToPurchaseFinish
        )
    )
    ModalContent(
        title = stringResource(R.string.pack_purchase_n_taxicard),
        navigationAction = navigateUpFromTaxiPurchaseDetail,
        onActionClick = { showTermsDialog = true },
        snackbarHostState = snackbarHostState
    ) {
        PackDetailBody(
            state = state,
            viewModel = viewModel
        )
        // Dismissing the dialog only clears the flag, while onCloseClick is passed through to the
        // dialog unchanged.
        if (showTermsDialog) {
            PackTermsDialog(
                onDismiss = { showTermsDialog = false },
                onCloseClick = onCloseClick
            )
        }
    }
}

@Composable
fun PackDetailBody(
    state: PurchaseCardState,
    viewModel: TaxicardPackPurchaseViewModel
) {
    // The token starts as PaymentMethodToken.empty and is replaced whenever PackDetailsButton
    // reports one. Because it is state, each change recomposes PackDetailsProductContent with the
    // new token.
    var paymentMethodToken by remember { mutableStateOf(PaymentMethodToken.empty) }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        PackDetailsProductContent(
            currentState = state,
            paymentMethodToken = paymentMethodToken,
            viewModel = viewModel,
        )
        PackDetailsButton(
            state = state,
            viewModel = viewModel
        ) { paymentToken ->
            paymentMethodToken = paymentToken
        }
    }
}
