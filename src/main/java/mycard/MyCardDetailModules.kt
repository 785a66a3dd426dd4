/*
 * Declares the Koin module for the card detail, payment and authentication screens: view models, a
 * state holder created per request, and three singletons. Some view models take parameters
 * supplied by the caller at injection time. Koin destructures these by position, so callers must
 * pass them in the declared order and types. All other dependencies come from the graph through
 * get().
 */
package mycard

import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.mycard.ui.compose.detail.screen.add.AddOnDetailViewModel
import app.meep.mycard.ui.compose.detail.screen.offer.OfferDetailViewModel
import app.meep.mycard.ui.compose.detail.screen.offer.OfferPaymentViewModel
import app.meep.mycard.ui.compose.detail.screen.overview.CardDetailOverviewViewModel
import app.meep.mycard.ui.compose.detail.screen.topUp.TopUpCreditCardViewModel
import app.meep.mycard.ui.compose.detail.screen.topUp.TopUpWithCreditCardState
import mycards.ui.state.MyCardsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.payment.ui.AddCardViewModel
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import authentication.AuthenticationViewModel
import org.koin.core.qualifier.named
import app.payment.ui.CardRegistrationViewModel
import app.payment.ui.TalvoriaOTPViewModel

object MyCardDetailModules {
    internal val myCardDetailModule = module {
        // factory creates a new TopUpWithCreditCardState for each request, so no two consumers
        // share one.
        factory { TopUpWithCreditCardState() }
        // The second caller parameter is passed on as zonePaymentMethodType, and the token is
        // unwrapped to its value.
        viewModel { (token: PaymentMethodToken, offerId: String) ->
            CardDetailOverviewViewModel(
                token = token.value,
                zonePaymentMethodType = offerId,
                deletePaymentMethodUseCase = get(),
                getZoneCardInfoUseCase = get(),
                sendCVVUseCase = get(),
                zoneCardProductPurchaseCommandMediator = get(),
                appConfiguration = get()
            )
        }
        viewModel { AddCardViewModel(zoneCardLinker = get()) }
        viewModel { AuthenticationViewModel(session = get()) }
        // single keeps one AppNavigator that every injection site shares for the life of the Koin
        // context.
        single { core.AppNavigator() }
        // A definition qualified as "BaseUrl" must be loaded, or resolution fails when UrlConfig
        // is first requested.
        single { config.UrlConfig(get(named("BaseUrl"))) }
        single { session.SessionStore(get()) }
        viewModel { MyCardsViewModel() }
        viewModel { TalvoriaOTPViewModel(preferences = get()) }
        viewModel { CardRegistrationViewModel(cardUseCase = get()) }
        viewModel { (token: PaymentMethodToken, productId: ZoneCardProductId) ->
            AddOnDetailViewModel(
                zoneCardPaymentMethodToken = token,
                zoneProductId = productId,
                getPaymentMethodUseCase = get(),
            )
        }
        viewModel { (productId: ZoneCardProductId) ->
            OfferDetailViewModel(
                zoneProductId = productId.value,
                getZoneCardProduct = get()
            )
        }
        // Parameters come in the same order as for AddOnDetailViewModel; the product ID's value
        // becomes offerId and the token stays wrapped.
        viewModel { (token: PaymentMethodToken, productId: ZoneCardProductId) ->
            OfferPaymentViewModel(
                offerId = productId.value,
                zonePaymentMethodToken = token,
                getOfferPaymentInfoUseCase = get(),
                purchaseZoneCardProduct = get(),
                getPaymentMethodUseCase = get(),
            )
        }
        viewModel { (token: PaymentMethodToken) ->
            TopUpCreditCardViewModel(
                paymentMethodToken = token.value,
                getZoneCardProducts = get(),
                getZonePaymentMethodByTypeUseCase = get(),
                doTopUpUseCase = get()
            )
        }
    }
}
