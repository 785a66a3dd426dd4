/*
 * Shows the details of one purchased zone card add-on inside a menu sheet. The public overload
 * gets an AddOnDetailViewModel from Koin, keyed by the payment method token and add-on id, and
 * collects its view state. It then shows one of three things: a placeholder while loading, the
 * product body on success, or a retry view on error. The internal overload draws the product as a
 * scrollable card holding the purchased-card visual, the product name and its HTML description.
 * Retrying calls the view model's load again, and the view model pushes the new state back through
 * the same flow.
 */
package app.meep.mycard.ui.compose.detail.screen.add

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.dialog4.retryErrorView
import app.dialog4.showMenuSheet
import app.fares.ui.ZoneCardPurchasedCard.showPurchasedCard
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.meep.mycard.R
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardPurchasedProduct
import app.theme.LocalAppSpacing
import ui.AppCard
import app.tracking.events.AddOnDetail as AddOnDetailScreen
import app.ui.OverlineText
import app.ui.animation.Placeholder
import app.ui.ShowHtml
import app.theme.AppTheme
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import screentime.TrackScreenTime

@Composable
internal fun AddOnDetail(product: ZoneCardPurchasedProduct) {
    // The Box scrolls vertically, so a long HTML description can run past the visible height of
    // the sheet.
    Box(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        AppCard(
            modifier = Modifier
                .padding(LocalAppSpacing.current.s)
        ) {
            Column(
                modifier = Modifier
                    .padding(LocalAppSpacing.current.s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                showPurchasedCard(zoneCardPurchasedProduct = product, enabled = true)
                // The spacers use the theme's spacing scale: large below the card visual and
                // medium below the name.
                app.ui.layout.FixedSpacer(height = LocalAppSpacing.current.l)
                OverlineText(text = product.name)
                app.ui.layout.FixedSpacer(height = LocalAppSpacing.current.m)
                // The description is parsed as HTML and styled with the app's body text
                // appearance, not with a Compose text style.
                ShowHtml(html = product.htmlDescription, textAppearance = R.style.TextAppearance_App_Body)
            }
        }
    }
}

@Composable
fun AddOnDetail(
    paymentMethodToken: PaymentMethodToken,
    addOnId: ZoneCardProductId,
    onBackClick: () -> Unit
) {

    // Koin passes the token and id as runtime parameters in this order, matching the view model's
    // first two constructor parameters. The view model belongs to the current ViewModelStoreOwner,
    // so recomposition reuses the instance and its init load runs only once.
    val viewModel: AddOnDetailViewModel = koinViewModel(
        parameters = { parametersOf(paymentMethodToken, addOnId) }
    )
    // The collected state starts as Loading, which is the view model's initial value, and each new
    // value triggers recomposition.
    val screenViewState by viewModel.viewState.collectAsState()

    TrackScreenTime(AddOnDetailScreen)

    showMenuSheet(
        title = stringResource(R.string.mycard_add_on_product_title),
        onFirstAction = onBackClick,
        analyticsScreen = AddOnDetailScreen
    ) {

        // The when covers every subtype of the sealed ViewState, so it needs no else branch.
        when (screenViewState) {
            AddOnDetailViewModel.ViewState.Loading -> {
                Placeholder(
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Transparent
                )
            }
            is AddOnDetailViewModel.ViewState.Success -> {
                // The explicit cast is needed because screenViewState is a delegated property, and
                // Kotlin does not smart-cast delegated properties.
                val product = (screenViewState as AddOnDetailViewModel.ViewState.Success).zoneCardProduct
                AddOnDetail(product = product)
            }
            is AddOnDetailViewModel.ViewState.Error -> {
                // Retry only calls load(); the Error view stays on screen until the fetch
                // publishes a new state.
                retryErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = { viewModel.load() }
                )
            }
        }

    }
}

@Preview
@Composable
private fun AddOnDetailPreview() {

    AppTheme {
        // The preview calls the internal overload with a fake product, so it needs neither Koin
        // nor a view model.
        AddOnDetail(product = fakeZoneCardPurchasedProduct)
    }
}
