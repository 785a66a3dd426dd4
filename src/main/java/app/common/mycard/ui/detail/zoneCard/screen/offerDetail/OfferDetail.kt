/*
 * Shows the detail screen for one offered zone card product and lets the user continue to payment.
 * The public composable gets an OfferDetailViewModel from Koin, keyed by the payment method token
 * and offer id. It collects the view model's state and, inside ScreenScaffold, shows a retry view,
 * a progress bar or the private layout overload. The private overload renders the product, its
 * HTML description and a pay button. A pay click is tracked with the product name before the
 * caller's callback runs.
 */
package app.common.mycard.ui.detail.zoneCard.screen.offerDetail

import app.tracking.events.MyCardsOfferedProductsDetail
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import analytics.AnalyticsPaymentMethod

import app.common.mycard.ui.detail.zoneCard.screen.offerDetail.OfferDetailViewModel.ViewState
import app.meep.R
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId

import buttons.PrimaryButton

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

import app.theme.AppTheme

import product.ZoneCardProductDisplay

import app.dialog4.retryErrorView
import scaffold.ScreenScaffold

import spacers.VerticalSpacer

import app.ui.ShowHtml
import app.ui.TitleText

@Composable
fun OfferDetail(
    paymentMethodToken: String,
    offerId: ZoneCardProductId,
    onBackClick: () -> Unit,
    onPayClick: () -> Unit,
) {
    // Both values go to the view model's Koin definition as creation parameters, and getViewModel
    // ties the instance to the current ViewModelStoreOwner, so recompositions reuse it instead of
    // building a new one.
    val viewModel: OfferDetailViewModel = getViewModel {
        parametersOf(
            paymentMethodToken,
            offerId
        )
    }
    val analyticsPaymentMethod: AnalyticsPaymentMethod = get()
    // collectAsState turns each emission of the view model's state flow into a recomposition of
    // this screen.
    val viewState by viewModel.viewState.collectAsState()

    ScreenScaffold(
        title = stringResource(R.string.plan_description_title),
        onBackClick = onBackClick,
        analyticsScreen = MyCardsOfferedProductsDetail.instance
    ) {
        // The value is bound to a local because a delegated property cannot be smart cast, and the
        // Success branch needs the cast to read zoneCardProduct.
        when (val viewState = viewState) {
            is ViewState.Error -> {
                // Retry calls the view model's load again, which is expected to move the state
                // back through Loading.
                retryErrorView(
                    onRetryClick = viewModel::load,
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Loading is matched by equality rather than with is, so it must be a single object,
            // not a class.
            ViewState.Loading -> {
                LinearProgressIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                )
            }
            is ViewState.Success -> {
                // Resolves to the private overload because of its parameter types. The tracking
                // call runs before onPayClick, so the event is recorded even when the callback
                // navigates away.
                OfferDetail(
                    product = viewState.zoneCardProduct,
                    onPayClick = {
                        analyticsPaymentMethod.trackPayClick(viewState.zoneCardProduct.name)
                        onPayClick()
                    },
                )
            }
        }
    }

}

@Preview
@Composable
fun OfferDetailPreview() {
    // Renders only the private layout with a sample product inside the theme and screen padding,
    // so no view model or Koin setup is needed.
    AppTheme { Box(Modifier.padding(AppTheme.spacing.screenPadding)) { OfferDetail(product = previewProduct, onPayClick = {}) } }
}

@Composable
private fun OfferDetail(product: ZoneCardProduct, onPayClick: () -> Unit) {
    // Giving the scroll box weight(1f) leaves it only the height the button box does not use, so a
    // long description scrolls while the button stays visible.
    Column {
        // Scrollable offer content above a pinned pay button
        Box(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Surface(
                modifier = Modifier.padding(16.dp)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    TitleText(
                        text = stringResource(R.string.plan_description_travel_offer_title),
                    )
                    VerticalSpacer(16.dp)
                    ZoneCardProductDisplay(product = product)
                    VerticalSpacer(32.dp)
                    TitleText(
                        text = stringResource(R.string.plan_description_plan_description_title)
                    )
                    VerticalSpacer(24.dp)
                    // The description is rendered as HTML, not plain text, and is styled with the
                    // Body2 text appearance resource.
                    ShowHtml(
                        html = product.htmlDescription,
                        textAppearance = R.style.TextAppearance_Body2
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
        ) {
            Divider()
            // The padding is applied before fillMaxWidth, so the button fills the width left after
            // 16dp horizontal insets, with 24dp above it and 16dp below.
            PrimaryButton(
                text = stringResource(R.string.plan_description_continue_button),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                onClick = onPayClick,
            )
        }
    }
}
