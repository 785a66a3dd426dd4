/*
 * Shows the details of one zone card add-on. The public composable gets a view model from Koin,
 * built with the payment method token and add-on id, and collects its view state. It then shows
 * one of three things: a full-size retry error view, a linear progress bar, or the private content
 * overload. The content overload draws a scrollable card with the product summary, a title and the
 * product's HTML description.
 */
package app.common.mycard.ui.detail.zoneCard.screen.addOnDetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.meep.R
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.dialog4.retryErrorView
import scaffold.ScreenScaffold
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import product.ZoneCardProductSummary
import spacers.VerticalSpacer
import app.ui.ShowHtml
import app.ui.TitleText
import app.theme.AppTheme

@Composable
fun AddOnDetail(
    paymentMethodToken: String,
    addOnId: ZoneCardProductId,
    onBackClick: () -> Unit,
) {
    // Koin hands these parameters to the view model definition in this order, token first and then
    // id, so the order must match what that definition expects.
    val model = getViewModel<AddOnDetailViewModel> {
        parametersOf(paymentMethodToken, addOnId)
    }
    // Collecting the StateFlow as Compose state recomposes this screen each time the view model
    // emits a new ViewState.
    val state by model.viewState.collectAsState()

    ScreenScaffold(
        title = stringResource(R.string.addon_title),
        onBackClick = onBackClick,
    ) {
        // Binding the value to s is needed because a delegated property cannot be smart cast, and
        // the Success branch needs s.zoneCardProduct.
        when (val s = state) {
            is AddOnDetailViewModel.ViewState.Error -> {
                // The retry button calls load on the same view model instance, so the screen does
                // not rebuild the view model to retry.
                retryErrorView(
                    modifier = Modifier.fillMaxSize(),
                    onRetryClick = model::load,
                )
            }
            AddOnDetailViewModel.ViewState.Loading -> {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            is AddOnDetailViewModel.ViewState.Success -> {
                // Overload resolution picks the private AddOnDetail, because the only argument
                // passed is a ZoneCardPurchasedProduct.
                AddOnDetail(product = s.zoneCardProduct)
            }
        }
    }
}

@Composable
private fun AddOnDetail(
    product: ZoneCardPurchasedProduct,
) {
    // The whole card scrolls vertically, so a long HTML description stays reachable; the Surface
    // padding gives a 16dp outer margin and the Column padding gives a 16dp inner margin.
    Box(
        modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
        Surface(
            modifier = Modifier.padding(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                ZoneCardProductSummary(product = product)

                VerticalSpacer(32.dp)

                TitleText(text = stringResource(id = R.string.plan_description_plan_description_title))

                VerticalSpacer(24.dp)

                // The description is rendered as HTML, with the Body2 text appearance style
                // resource applied to it.
                ShowHtml(
                    html = product.htmlDescription,
                    textAppearance = R.style.TextAppearance_Body2,
                )
            }
        }
    }
}

@Preview
@Composable
fun AddOnDetailPreview() {
    AppTheme {
    }
}
