/*
 * Shows the details of an offered zone card product inside a menu sheet. The public OfferDetail
 * gets a view model for the offer id, collects its view state and chooses what to draw: a
 * placeholder while loading, the product layout on success, or a retry view on error. The internal
 * OfferDetail only lays out a product it is given: a scrollable card above a pay button that stays
 * fixed below it. It reports the button press through onPayClick. The preview renders that
 * internal layout with fake data.
 */
package app.meep.mycard.ui.compose.detail.screen.offer

import app.tracking.events.MyCardsOfferedProductsDetail
import app.tracking.events.PaymentEventLogger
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.mycard.R
import app.ui.buttons.button
import ui.AppCard
import app.fares.ui.ZoneCardProductCard
import app.ui.layout.BackgroundBox
import app.ui.layout.FixedSpacer
import app.ui.animation.Placeholder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import app.theme.AppTheme
import app.dialog4.retryErrorView
import app.dialog4.showMenuSheet
import screentime.TrackScreenTime
import app.ui.ShowHtml
import app.ui.TitleText
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing

/**
 * Takes an already loaded product and holds no view model, so the preview can call it directly.
 */
@Composable
internal fun OfferDetail(product: ZoneCardProduct, onPayClick: () -> Unit) {
  Column {
    // weight(1f) gives this scroll area all the height the button box leaves over, so the button
    // stays at the bottom while a long description scrolls.
    Box(
        Modifier.weight(1f).verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart) {
          AppCard(modifier = Modifier.padding(LocalAppSpacing.current.extraLarge)) {
            Column(Modifier.padding(LocalAppSpacing.current.extraLarge)) {
              TitleText(stringResource(R.string.card_detail_offered_product_info))
              FixedSpacer(LocalAppSpacing.current.extraLarge)
              // enabled = false shows the product card for display only.
              ZoneCardProductCard.showProductCard(product, enabled = false)
              FixedSpacer(LocalAppSpacing.current.medium)
              TitleText(product.name)
              FixedSpacer(LocalAppSpacing.current.large)
              // The description is HTML and is drawn with the app body text appearance.
              ShowHtml(
                  html = product.htmlDescription,
                  textAppearance = R.style.TextAppearance_App_Body)
            }
          }
        }
    // BackgroundBox is drawn first so it sits under the button.
    Box(Modifier.background(LocalAppColors.current.materialColors.surface)) {
      BackgroundBox()
      button(
          text = stringResource(R.string.card_detail_offered_products_cta),
          onClick = onPayClick,
          modifier =
              Modifier.padding(top = 24.dp, bottom = 16.dp)
                  .padding(horizontal = 16.dp)
                  .fillMaxWidth())
    }
  }
}

@Composable
fun OfferDetail(offerId: ZoneCardProductId, onBackClick: () -> Unit, onPayClick: () -> Unit) {
  // parametersOf passes offerId to the view model when Koin builds it.
  val viewModel: OfferDetailViewModel = koinViewModel { parametersOf(offerId) }

  val analyticsPaymentMethod: PaymentEventLogger = koinInject()
  val viewState by viewModel.viewState.collectAsState()

  // Screen time is tracked under the same analytics screen that is passed to the sheet.
  TrackScreenTime(MyCardsOfferedProductsDetail.instance)
  showMenuSheet(
      title = stringResource(R.string.card_detail_offered_product_title),
      onFirstAction = onBackClick,
      analyticsScreen = MyCardsOfferedProductsDetail.instance,
      content = {
        when (val state = viewState) {
          // For any state not matched below, the else branch draws nothing.
          OfferDetailViewModel.ViewState.Loading -> Placeholder(modifier = Modifier.fillMaxWidth())
          is OfferDetailViewModel.ViewState.Success ->
              OfferDetail(
                  product = state.zoneCardProduct,
                  onPayClick = {
                    analyticsPaymentMethod.logPaymentError(state.zoneCardProduct.name)
                    onPayClick()
                  })
          is OfferDetailViewModel.ViewState.Error ->
              retryErrorView(modifier = Modifier.fillMaxSize(), onRetryClick = viewModel::load)
          else -> {}
        }
      })
}

@Preview
@Composable
private fun OfferDetailPreview() {
  AppTheme {
    // Wrapped in AppTheme so LocalAppSpacing and LocalAppColors resolve in the preview.
    OfferDetail(
        product = fakeZoneCardProduct,
        onPayClick = {})
  }
}
