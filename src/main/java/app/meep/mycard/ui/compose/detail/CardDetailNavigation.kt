/*
 * Hosts the card detail flow as a nested navigation graph and connects a card provisioning SDK to
 * it. One InAppProvisioning instance is built here, and its callbacks write card status, OTP sheet
 * visibility and error text into MyCardsViewModel. The overview screen reads that state back
 * through collectAsStateWithLifecycle. User actions on the overview either call into the SDK
 * (canProvision, sendSMS, showInAppProvisioning) or navigate to the history, add-on, offer,
 * payment and top-up destinations. Values that cross destinations without route arguments travel
 * through navigationViewModel.entries: the sender writes a key before navigating, and the receiver
 * removes it on composition, so each value is consumed once.
 */
package app.meep.mycard.ui.compose.detail

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.mycard.ui.compose.detail.CardDetailDestination.Companion.getProductId
import app.meep.mycard.R
import app.meep.mycard.ui.compose.detail.screen.add.AddOnDetail
import app.meep.mycard.ui.compose.detail.screen.offer.OfferDetail
import app.meep.mycard.ui.compose.detail.screen.offer.OfferPayment
import app.meep.mycard.ui.compose.detail.screen.overview.CardDetailOverview
import app.meep.mycard.ui.compose.detail.screen.topUp.TopUpWithCreditCard
import app.meep.mycard.ui.model.TalvoriaStatus
import com.talvoria.inapp.Card
import com.talvoria.inapp.Completion
import com.talvoria.inapp.ProvisionError
import com.talvoria.inapp.Scheme
import com.talvoria.inapp.StateListener
import com.talvoria.inappprovisioning.InAppProvisioning
import config.PecunpayConfig
import timber.log.Timber
import mycards.ui.state.MyCardsViewModel
import app.meep.deeplink.NavStateViewModel
import org.koin.androidx.compose.koinViewModel
import transactions.TransactionsHistoryScreen

/**
 * Navigation out of this graph stays with the caller through the lambda parameters, and only
 * destinations inside the graph use the local NavController. paymentMethodToken goes as a raw
 * string to the outer lambdas and to TransactionsHistoryScreen, and it is wrapped in
 * PaymentMethodToken for the inner screens.
 */
@Composable
fun CardDetailNavigation(
    navigationViewModel: NavStateViewModel,
    paymentMethodToken: String,
    zonePaymentMethodToken: String,
    zonePaymentMethodType: String,
    cardTypeName: String,
    idCard: String,
    isNewRenriNex: Boolean,
    shouldNavigateToTransactionsHistory: Boolean,
    navigateUp: () -> Unit,
    navigateToAddNewCreditCard: () -> Unit,
    navigateToJourneySurvey: (String, Boolean) -> Unit,
    navigateToTopUpWithCreditCard: (String) -> Unit,
    navigateToTopUpWithVoucher: (String) -> Unit
) {
    // This must resolve to an Activity, because the provisioning SDK below receives it through an
    // unchecked cast that throws a ClassCastException otherwise.
    val context = LocalContext.current
    val myCardsViewModel = koinViewModel<MyCardsViewModel>()
    // Every SDK callback ends in a view model update, so this collected state is how provisioning
    // results reach the overview. Collection pauses while the lifecycle is below STARTED.
    val state by myCardsViewModel.state.collectAsStateWithLifecycle()
    // Owns only this graph's back stack, so leaving the graph goes through the caller's
    // navigateUp.
    val navController = rememberNavController()

    val accountId = "CLIENT_ID_PLACEHOLDER"
    val apiKey = "API_KEY_PLACEHOLDER"
    // The same environment and scheme are used for every Card built in this file, both for the
    // provisioning check and for the OTP request.
    val sdkEnvironment = PecunpayConfig.environment
    val cardScheme = Scheme.mastercard

    // remember keeps one SDK instance while this composable stays in composition, so the anonymous
    // callbacks keep the context and view model captured on the first composition.
    val inAppProvisioning = remember {
        InAppProvisioning(
            context as Activity,
            accountId,
            apiKey,
            sdkEnvironment,
            object : Completion {
                // Maps the tri-state answer onto card status: true gives NOT_LINKED, false gives
                // LINKED and null gives CAN_NOT_LINK. The request comes from the overview's
                // canProvision lambda.
                override fun canProvision(isComplete: Boolean?) {
                    isComplete?.let {
                        if (it) {
                            myCardsViewModel.setCardStatus(TalvoriaStatus.NOT_LINKED)
                        } else {
                            myCardsViewModel.setCardStatus(TalvoriaStatus.LINKED)
                        }
                    } ?: run {
                        myCardsViewModel.setCardStatus(TalvoriaStatus.CAN_NOT_LINK)
                    }
                }

                // Any thrown error becomes the generic undefined-error message, and the Throwable
                // itself reaches only the debug log.
                override fun onError(error: Throwable) {
                    Timber.tag("callback")
                    Timber.d("onError: $error")
                    myCardsViewModel.updateState {
                        it.copy(
                            registerError = context.getString(
                                R.string.new_card_register_talvoria_undefined_error
                            )
                        )
                    }
                }

                // Only a true result opens the OTP sheet. False and null leave the view model
                // untouched, so the sheet keeps whatever visibility it had.
                override fun sendSMS(isComplete: Boolean?) {
                    isComplete?.let {
                        if (it)
                            myCardsViewModel.setShowOtpBottomSheet(true)
                    }
                }

                // The OTP sheet is hidden first on every call, whatever the outcome. Each listed
                // ProvisionError maps to its own string resource in registerError, which the
                // overview receives as registerTalvoriaError.
                override fun showInAppProvisioningActivity(isComplete: ProvisionError?) {
                    myCardsViewModel.setShowOtpBottomSheet(false)
                    when (isComplete) {
                        ProvisionError.cardIsNotSetted -> {
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_card_is_not_setted_error
                                    )
                                )
                            }
                        }

                        ProvisionError.userIsNotVerified -> {
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_user_is_not_verified_error
                                    )
                                )
                            }
                        }

                        ProvisionError.isNotCheckedIfCardDigitalized -> {
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_card_status_is_not_updated
                                    )
                                )
                            }
                        }

                        ProvisionError.cardIsAlreadyDigitalized -> {
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_card_is_already_registered_error
                                    )
                                )
                            }
                        }

                        ProvisionError.lostReferenceTolibrary -> {
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_lost_reference_to_library_error
                                    )
                                )
                            }
                        }

                        ProvisionError.talvoriaServerError -> {
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_talvoria_server_error
                                    )
                                )
                            }
                        }

                        else -> {
                            // Any value not matched by the branches above falls back to the same
                            // generic message that onError uses.
                            myCardsViewModel.updateState {
                                it.copy(
                                    registerError = context.getString(
                                        R.string.new_card_register_talvoria_undefined_error
                                    )
                                )
                            }
                        }
                    }
                }
            },
            object : StateListener {
                // Only logs, so SDK state changes update no UI state.
                override fun onStateChange() {
                    Timber.tag("onStateChange")
                    Timber.d("State changed!!")
                }
            }
        )
    }

    // The start destination decides where the user lands. When shouldNavigateToTransactionsHistory
    // is true, the history screen is the graph's root, and nothing was put into entries for it, so
    // it falls back to an empty balance and false.
    NavHost(
        navController = navController,
        startDestination = when (shouldNavigateToTransactionsHistory) {
            true -> CardDetailDestination.TransactionsHistoryScreen.route
            false -> CardDetailDestination.Overview.route
        }
    ) {
        composable(
            route = CardDetailDestination.Overview.route
        ) {
            // The key is removed inside remember, so it is read once each time this destination
            // enters composition. For example, the top-up screen sets true and navigates up, the
            // overview reads true and removes the key, and a later visit reads the missing key as
            // false.
            val topUpCompleted = remember {
                navigationViewModel.entries.remove("topUpCompleted") as? Boolean ?: false
            }
            // A null OTP from onAddCardClick is ignored; otherwise it is uppercased and sent as a
            // Card with the fixed scheme. onTransactionHistoryClick writes cardBalance and
            // shouldGetAllTransactions into entries before navigating, and the history destination
            // removes exactly those keys. onClickAddGPay passes its argument straight to
            // showInAppProvisioning, whose result arrives in the showInAppProvisioningActivity
            // callback.
            CardDetailOverview(
                zonePaymentMethodToken = zonePaymentMethodToken,
                paymentMethodToken = PaymentMethodToken(paymentMethodToken),
                zonePaymentMethodType = zonePaymentMethodType,
                cardTypeName = cardTypeName,
                isNewRenriNex = isNewRenriNex,
                topUpCompleted = topUpCompleted,
                cardStatus = state.cardStatus,
                showOtpBottomSheet = state.showOtpBottomSheet,
                registerTalvoriaError = state.registerError,
                callbacks = CardDetailScreenCallbacks(
                    onBackClick = navigateUp,
                    onAddCardClick = {
                        it?.let { otp ->
                            inAppProvisioning.sendSMS(
                                Card(
                                    cardScheme,
                                    otp.uppercase()
                                )
                            )
                        }
                    },
                    onTopUpWithVoucherClick = {
                        navigateToTopUpWithVoucher(paymentMethodToken)
                    },
                    onTopUpWithCreditCardClick = {
                        navigateToTopUpWithCreditCard(paymentMethodToken)
                    },
                    onCardDeletedSuccess = navigateUp,
                    onClickAddGPay = {
                        inAppProvisioning.showInAppProvisioning(it)
                    },
                    dismissOTPBottomSheet = { myCardsViewModel.setShowOtpBottomSheet(false) }
                ),
                onTransactionHistoryClick = { amount, shouldGetAllTransactions ->
                    navigationViewModel.entries["cardBalance"] = amount
                    navigationViewModel.entries["shouldGetAllTransactions"] = shouldGetAllTransactions
                    navController.navigate(CardDetailDestination.TransactionsHistoryScreen.route)
                },
                onAddOnClick = { zoneCardPurchasedProduct ->
                    navController.navigate(
                        CardDetailDestination.AddOnDetail.createRoute(zoneCardPurchasedProduct.id)
                    )
                },
                onOfferClick = { offer ->
                    navController.navigate(CardDetailDestination.OfferDetail.createRoute(offer.id))
                },
                onRateJourneyClick = navigateToJourneySurvey,
                onTopUpClick = { navController.navigate(route = CardDetailDestination.TopUp.route) },
                canProvision = {
                    if (idCard.isNotEmpty() && zonePaymentMethodType == ZonePaymentMethod.Type.TalvoriaCard.toString()) {
                        // The provisioning check runs only for cards of the Talvoria type with a
                        // non-empty id. The id is uppercased, the same as the OTP sent through
                        // sendSMS.
                        inAppProvisioning.canProvision(Card(cardScheme, idCard.uppercase()))
                    }
                }
            )
        }
        composable(
            route = CardDetailDestination.TransactionsHistoryScreen.route
        ) {
            // Both values are removed inside remember, so they are read when this destination
            // enters composition. A missing or wrongly typed value becomes "" or false through the
            // safe casts.
            val cardBalance = remember {
                navigationViewModel.entries.remove("cardBalance") as? String ?: ""
            }
            val shouldGetAllTransactions = remember {
                navigationViewModel.entries.remove("shouldGetAllTransactions") as? Boolean ?: false
            }
            // In onBack, navController.navigateUp returns false when this screen is the graph's
            // start destination, and the caller's navigateUp then leaves the flow. Otherwise it
            // returns to the overview.
            TransactionsHistoryScreen(
                availableAmount = cardBalance,
                forceRefresh = shouldGetAllTransactions,
                paymentMethodToken = paymentMethodToken,
                onBack = {
                    if (!navController.navigateUp())
                        navigateUp()
                },
                onRateJourneyClick = navigateToJourneySurvey
            )
        }
        // The product id is read back from the route argument that AddOnDetail.createRoute built
        // in the overview's onAddOnClick.
        composable(
            route = CardDetailDestination.AddOnDetail.route,
            arguments = CardDetailDestination.AddOnDetail.arguments
        ) { backStackEntry ->
            AddOnDetail(
                paymentMethodToken = PaymentMethodToken(paymentMethodToken),
                addOnId = backStackEntry.getProductId(),
                onBackClick = {
                    navController.navigateUp()
                }
            )
        }
        composable(
            route = CardDetailDestination.OfferDetail.route,
            arguments = CardDetailDestination.OfferDetail.arguments
        ) { backStackEntry ->
            val offerId = backStackEntry.getProductId()
            // offerId is read once and reused, so the payment route is built with the same id this
            // screen shows.
            OfferDetail(
                offerId = offerId,
                onBackClick = {
                    navController.navigateUp()
                },
                onPayClick = {
                    navController.navigate(
                        CardDetailDestination.OfferPayment.createRoute(offerId)
                    )
                }
            )
        }
        // After a successful payment, popBackStack to Overview with inclusive false removes both
        // the payment entry and the offer detail entry, leaving the overview on top.
        composable(
            route = CardDetailDestination.OfferPayment.route,
            arguments = CardDetailDestination.OfferPayment.arguments
        ) { backStackEntry ->
            OfferPayment(
                paymentMethodToken = PaymentMethodToken(paymentMethodToken),
                offerId = backStackEntry.getProductId(),
                navigateToAddNewCreditCard = navigateToAddNewCreditCard,
                onBackClick = {
                    navController.navigateUp()
                },
                onPaymentCompleted = {
                    navController.popBackStack(CardDetailDestination.Overview.route, inclusive = false)
                }
            )
        }
        // This top-up destination is reached from onTopUpClick inside the graph, separately from
        // the caller's navigateToTopUpWithCreditCard lambda.
        composable(
            route = CardDetailDestination.TopUp.route
        ) {
            // On completion the flag is written before navigating up, so it is already in entries
            // when the overview recomposes and removes it.
            TopUpWithCreditCard(
                paymentMethodToken = PaymentMethodToken(paymentMethodToken),
                zonePaymentMethodType = zonePaymentMethodType,
                navigateUp = { navController.navigateUp() },
                onTopUpCompleted = {
                    // Read back by the overview screen to show the completed top-up
                    navigationViewModel.entries["topUpCompleted"] = true
                    navController.navigateUp()
                }
            )
        }
    }
}
