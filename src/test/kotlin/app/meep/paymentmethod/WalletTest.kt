/*
 * Integration tests for the wallet and card screens. Each test signs up its own email on the back
 * end, signs in through LoginUseCase, then drives view models, data sources, DeepLinkResolver or
 * Compose screens taken from Koin. Most tests link a Madrid transport card by calling
 * PaymentMethodDataSource.getPaymentMethodDetails with a number and the zone payment method id,
 * then read it back from PaymentMethodListViewModel. View models publish state on the main thread,
 * so the helpers run Robolectric's main looper in 100 ms steps until the expected state appears or
 * 20 s pass.
 */
package app.meep.paymentmethod

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManagerInitializer
import app.auth.AuthRepository
import app.di.definitions.Flavor
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavCommandWithArgs
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavArg
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.torbeRa.TorbeRaError
import app.meep.login.LoginUseCase
import app.meep.usecase.PaymentMethodLookup
import app.meep.usecase.UserLookup
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentcards.source.PaymentMethodDataSource
import torbera.TorbeRaCommand
import torbera.ZaldevexFlexViewModel
import torbera.submitCardCoroutine
import transactions.TransactionsHistoryViewModel
import app.meep.domain.models.paymentmethod.ZoneCardProductType
import app.meep.mycard.ui.compose.detail.screen.offer.OfferDetailViewModel
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.LocalView
import androidx.core.view.children
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.mycard.ui.compose.detail.screen.offer.OfferDetail
import app.meep.mycard.ui.compose.detail.screen.offer.OfferPaymentViewModel
import app.fares.ui.PaymentMethodItem
import app.start.awaitOnMain
import paymentcards.source.ZoneCardProductDataSource
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.meep.mycard.ui.compose.detail.screen.overview.CardDetailOverviewViewModel
import app.meep.mycard.ui.compose.detail.screen.overview.ViewState
import app.meep.mycard.ui.compose.detail.screen.topUp.TopUpCreditCardViewModel
import app.meep.mycard.ui.compose.detail.screen.topUp.TopUpCreditCardState
import app.meep.mycard.ui.compose.detail.screen.topUp.TopUpWithCreditCardState
import app.meep.format.ErrorMessageMapper
import app.payment.ui.AddCardViewModel
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.theme.AppThemeContent
import org.junit.Rule
import org.koin.compose.KoinContext
import transactions.TransactionsHistoryScreen
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks
import app.meep.mycard.ui.compose.detail.screen.overview.CardDetailOverview
import app.meep.mycard.ui.model.TalvoriaStatus

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    /**
     * This is read when the test instance is created, so Koin must already be running.
     */
    private val koin = GlobalContext.get()

    @get:Rule
    val compose = createComposeRule()

    /** Waits (running the main thread) until the wallet's list is loaded and not busy, and answers its cards by zone type. */
    private fun PaymentMethodListViewModel.loaded(): Map<ZonePaymentMethod.Type, List<PaymentMethod>> {
        val deadline = System.currentTimeMillis() + 20_000
        // Both conditions are needed. Waiting only on isBusy could return before the first load
        // begins, and waiting only on non-empty cards could return the old list during a refresh.
        // On timeout the loop simply stops, and the caller's assertions see whatever state is
        // there.
        while ((currentState.isBusy || currentState.cards.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // associate keys the result by zone type, so if two zone entries shared a type, the later
        // one would win.
        return currentState.cards.associate { it.zonePaymentMethod.type to it.paymentMethods }
    }

    private fun signIn(email: String) {
        // The same setup as LoginUseCaseTest: WorkManager is initialised, and the account is
        // created by a raw signup POST, this time without a name.
        AppInitializer.getInstance(ApplicationProvider.getApplicationContext<Application>())
            .initializeComponent(WorkManagerInitializer::class.java)
        val body = """{"email":"$email","password":"secret1"}""".toRequestBody("application/json".toMediaType())
        val url = System.getProperty(Flavor.BASE_URL_PROPERTY) + "auth/api/v1/signup"
        OkHttpClient().newCall(Request.Builder().url(url).post(body).build()).execute().use { assertTrue(it.isSuccessful) }
        // Login must end in Success(Unit); only the last emission is checked.
        runBlocking { assertEquals(Resource.Success(Unit), koin.get<LoginUseCase>().login(email, "secret1").toList().last()) }
        // Waits up to 20 s for AuthRepository to publish a non-null state. withTimeoutOrNull
        // returns null on timeout without throwing, so the test carries on either way.
        runBlocking { withTimeoutOrNull(20_000) { koin.get<AuthRepository>().observeState().first { it != null } } }
    }

    @Test
    fun theLoyaltyLinkOpensTheLoyaltyCardScreenUntilTheUserHasOneThenTheWallet() {
        signIn("loyalty@example.org")
        val resolver = DeepLinkResolver(
            ApplicationProvider.getApplicationContext(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
        )
        val link = "app.meep://open/loyalty?action=create"
        // While the user has no loyalty card, the create link opens the alsaPlus dialog. Linking
        // 5555666677 to zpm-madrid-loyalty-card makes the same link open the wallet. The section
        // list is empty and the error handler does nothing, so this route resolves without any
        // enabled feature.
        assertEquals(NavCommandWithArgs(NavRoute.DialogRoute.alsaPlus), runBlocking { resolver.resolve(link, emptyList()) {} })
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("5555666677", "zpm-madrid-loyalty-card") }
        assertEquals(NavCommandWithArgs(NavRoute.DialogRoute.wallet), runBlocking { resolver.resolve(link, emptyList()) {} })
    }

    @Test
    fun theWalletListsTheZonesMethodsAndTheUserLinksSetsDefaultAndRemovesCards() {
        signIn("wallet@example.org")
        val viewModel = koin.get<PaymentMethodListViewModel>()
        val empty = viewModel.loaded()
        // Before anything is linked, the list must already offer CreditCard and TorbeRa entries,
        // each with no cards; the state's toString is the failure message.
        assertTrue(viewModel.currentState.toString(), empty.keys.containsAll(listOf(ZonePaymentMethod.Type.CreditCard, ZonePaymentMethod.Type.TorbeRa)))
        assertTrue(empty.values.all { it.isEmpty() })

        // An external transport card: a wrong number is the form's card-number error; a right one is linked.
        val payments = koin.get<PaymentMethodDataSource>()
        val wrong = runBlocking { payments.getPaymentMethodDetails("12ab", "zpm-madrid-transport-card") }
        // The bad number comes back as a Failure value rather than an exception, so it can be
        // compared directly.
        assertEquals(Resource.Failure(Error.Domain(TorbeRaError.IncorrectNumber)), wrong)
        runBlocking { payments.getPaymentMethodDetails("1234567890", "zpm-madrid-transport-card") }
        runBlocking { payments.getPaymentMethodDetails("5555666677", "zpm-madrid-loyalty-card") }
        // The list is reloaded explicitly; loaded then waits through isBusy until the refresh
        // ends.
        viewModel.refresh()
        val linked = viewModel.loaded()
        val card = linked.getValue(ZonePaymentMethod.Type.TorbeRa).single() as PaymentMethod.ZoneCard
        val loyalty = linked.getValue(ZonePaymentMethod.Type.AlsaPlusCard).single()
        assertEquals("1234567890", card.cardNumber)
        // The transport card, linked first, is the default; the loyalty card linked after it is
        // not.
        assertTrue(card.isDefault && !loyalty.isDefault)

        // The loyalty card becomes the default, then the transport card is removed.
        runBlocking { koin.get<PaymentMethodLookup>().findPaymentMethod(loyalty.token.value, loyalty.paymentMethodType) }
        // This return value is used only as the failure message below.
        val removed = runBlocking { koin.get<UserLookup>().lookupUser(card.token.value) }
        viewModel.refresh()
        val after = viewModel.loaded()
        assertTrue(removed.toString(), after.getValue(ZonePaymentMethod.Type.TorbeRa).isEmpty())
        // After removal, the TorbeRa entry is empty and the loyalty card is the only card flagged
        // as default.
        assertTrue(after.getValue(ZonePaymentMethod.Type.AlsaPlusCard).single().isDefault)
    }

    @Test
    fun theExternalCardFormShowsAWrongNumberOnItsFieldAndLinksARightOne() {
        signIn("torbera@example.org")
        // The form view model is bound to one zone payment method id through Koin parameters.
        val form = koin.get<ZaldevexFlexViewModel> { parametersOf("zpm-madrid-transport-card") }
        runBlocking { submitCardCoroutine(form, "12ab") }
        // The wrong number's error is read from the form's state, not from its command stream.
        assertEquals(TorbeRaError.IncorrectNumber, form.currentState.error)
        val done = runBlocking {
            // UNDISPATCHED subscribes to command before the submit runs, so a command emitted
            // during the submit is not missed by a late collector.
            val command = async(start = CoroutineStart.UNDISPATCHED) { form.command.first() }
            submitCardCoroutine(form, "1234567890")
            command.await()
        }
        // The command must be TypeReady with a successful result; the reloaded wallet must then
        // list the card under TorbeRa with the number typed.
        assertTrue(done.toString(), done is TorbeRaCommand.TypeReady && done.result.success)
        val wallet = koin.get<PaymentMethodListViewModel>().apply { refresh() }
        val card = wallet.loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        assertEquals("1234567890", (card as PaymentMethod.ZoneCard).cardNumber)
    }

    @Test
    fun theTransactionsHistoryListsTheCardsOperatorRecordNewestFirst() {
        signIn("history@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        // The history view model takes the card's token and false as Koin parameters.
        val history = koin.get<TransactionsHistoryViewModel> { parametersOf(card.token, false) }
        val deadline = System.currentTimeMillis() + 20_000
        // Polls the main looper until Success. Any other state after 20 s makes the cast below
        // throw.
        while (history.currentState !is TransactionsHistoryViewModel.ViewState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val transactions = (history.currentState as TransactionsHistoryViewModel.ViewState.Success).transactionHistory
        // Newest first: the ride BUS 1 comes before the Top-up, and the ride's amount is -1.5,
        // compared with a 0.001 tolerance.
        assertEquals(listOf("BUS 1", "Top-up"), transactions.map { it.title })
        assertEquals(-1.5, transactions.first().amount.price.value, 0.001)
        // The transactionHistory link opens the detail of the user's card of the zone's first card type (Madrid's: the
        // external transport card) on its history.
        val resolver = DeepLinkResolver(
            ApplicationProvider.getApplicationContext(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(),
        )
        // !! makes a null resolution fail here, at the point where it happens.
        val link = runBlocking { resolver.resolve("app.meep://open/transactionHistory", emptyList()) {} }!!
        // Route and first arg are compared as one pair, the cardDetail dialog for
        // zpm-madrid-transport-card, so a failure shows both.
        assertEquals(NavRoute.DialogRoute.cardDetail to "zpm-madrid-transport-card", link.navCommand to link.args[0])
        // The flag that sends the detail on to its history travels in optionalArgs, not in args.
        assertEquals(true, link.optionalArgs[NavArg.shouldNavigateToTransactionsHistory])
    }

    @Test
    fun theTransactionsHistoryShowsEachDateInItsPattern() {
        signIn("dates@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        // The screen gets a balance string, false, the card token and null, inside KoinContext and
        // the app theme; its item callback ignores both arguments.
        compose.setContent { KoinContext(koin) { AppThemeContent { TransactionsHistoryScreen("€0.00", false, card.token.value, null) { _, _ -> } } } }
        // Runs Compose until the ride's title appears, up to 20 s, so the dates are checked only
        // after the list has loaded.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("BUS 1").fetchSemanticsNodes().isNotEmpty() }
        // The seed's ride (2026-12-09T08:12+01:00) and top-up (2026-12-01T09:00+01:00) in the list's date pattern.
        compose.onNodeWithText("09/12/2026 08:12").assertExists()
        // The pattern is day/month/year, then hours:minutes. For example, 2026-12-01T09:00+01:00
        // is expected as 01/12/2026 09:00.
        compose.onNodeWithText("01/12/2026 09:00").assertExists()
    }

    @Test
    fun aNewUnlinkedCardsPromptAddsItToTheWalletFromItsButton() {
        signIn("newcard@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        var added: String? = null
        // noOp.copy replaces only the Google Pay add callback, which records the value it
        // receives.
        val callbacks = CardDetailScreenCallbacks.noOp.copy(onClickAddGPay = { added = it })
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    // The card is passed as NOT_LINKED with the ZALDEVEX_CARD type; every other
                    // callback is a no-op lambda.
                    CardDetailOverview("zpm-madrid-transport-card", card.token, "ZALDEVEX_CARD", "", true, false, TalvoriaStatus.NOT_LINKED,
                        false, null, callbacks, { _, _ -> }, {}, {}, { _, _ -> }, {}, {})
                }
            }
        }
        // Waits up to 20 s for the prompt's text to appear before looking for its button.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Sg meep card needs fix").fetchSemanticsNodes().isNotEmpty() }
        // Matching only nodes inside a dialog keeps a button with the same label elsewhere on the
        // screen from being clicked instead.
        compose.onNode(hasText("Add to your google pay wallet") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForIdle()
        // The callback receives the card's number, 12345678, not its token.
        assertEquals("12345678", added)
    }

    @Test
    fun aCardsOfferOpensAndItsPurchaseReachesThePaymentAnswer() {
        signIn("offers@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("87654321", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        val offers = runBlocking {
            // Offers are fetched for MADRID by card token. The single() call below throws unless
            // exactly one offer comes back.
            koin.get<ZoneCardProductDataSource>().getZoneCardProductsForRoute("MADRID", card.token.value, ZoneCardProductType.OFFER)
        }
        val offer = (offers as Resource.Success).data.single()
        // The detail view model loads by offer id, and the loop below waits for its Success state.
        val detail = koin.get<OfferDetailViewModel> { parametersOf(offer.id) }
        val deadline = System.currentTimeMillis() + 20_000
        while (detail.viewState.value !is OfferDetailViewModel.ViewState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals("10-trip pass", (detail.viewState.value as OfferDetailViewModel.ViewState.Success).zoneCardProduct.name)
        // Its payment screen's state: the offer, the card and the methods that pay it; paying with the card, the billing
        // service declines (no test here sets it paid): the screen's error command.
        val payment = koin.get<OfferPaymentViewModel> { parametersOf(card.token, offer.id) }
        val ready = awaitOnMain { payment.currentState as? OfferPaymentViewModel.ViewState.Ready }
        // The Ready state carries both the offer and the zone card it will be charged to.
        assertEquals("10-trip pass" to "87654321", ready.product.name to ready.zoneCard.cardNumber)
        var command: OfferPaymentViewModel.Command? = null
        // Subscribed UNDISPATCHED before purchaseOffer, so the first command is caught even if it
        // is emitted at once.
        payment.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { command = payment.command.first() }
        // The zone card pays by its token; the other three fields are empty strings.
        payment.purchaseOffer(PaymentMethodItem(card.token, "", "", ""))
        val answer = awaitOnMain { command }
        // The command must be a PaymentError wrapping Error.Api with the back end's decline
        // message; the command's toString is the failure message.
        assertEquals(answer.toString(), "The payment was declined", ((answer as OfferPaymentViewModel.Command.PaymentError).error as Error.Api).message)
    }

    /** The offer's detail shows its description as HTML (ShowHtml): an anchor stays a link beside the address that autolinking links. */
    @Test
    fun anOffersDescriptionKeepsItsAnchorAsALinkBesideTheAddressItLinks() {
        // One explicit anchor and one bare email address. The expected spans are the anchor's href
        // and a mailto: for the address.
        val html = """Read the <a href="https://example.org/terms">Terms</a> or write to help@example.org"""
        val offer = ZoneCardProduct(ZoneCardProductId("ZP-10"), CompanyZoneId("1"), "1", "10-trip pass", null, null, null, html, null,
            ZoneCardProductType.OFFER, isWallet = false, isOpenPrice = false, lastStock = false, isPurchasable = true)
        lateinit var root: View
        // LocalView.current is captured during composition to reach the Android view tree that
        // holds the HTML TextView.
        compose.setContent { root = LocalView.current; KoinContext(koin) { AppThemeContent { OfferDetail(offer) {} } } }
        compose.waitForIdle()
        // Walks the view tree one depth at a time, each level a list. ifEmpty { null } ends the
        // sequence once a level has no children.
        val views = generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }
        // Exactly one TextView may contain "Terms"; its text is cast to Spanned so its URLSpans
        // can be read.
        val text = views.flatten().filterIsInstance<TextView>().single { it.text.contains("Terms") }.text as Spanned
        // Sorted so the check does not depend on the order in which the spans were added.
        assertEquals(listOf("https://example.org/terms", "mailto:help@example.org"),
            text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted())
    }

    /** Runs the main thread until [done] holds (20 s at most). */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Unlike loaded, until returns quietly on timeout; the next cast or assertion is what
        // fails.
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun aCardsDetailShowsItsBalanceOffersAndTransactionsAndSendsItsCvv() {
        signIn("detail@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        // Parameters: the card token and the card type string ZALDEVEX_CARD.
        val detail = koin.get<CardDetailOverviewViewModel> { parametersOf(card.token, "ZALDEVEX_CARD") }
        detail.refresh()
        // Waiting only for CardReady could read the state before the offers or transactions are
        // filled, so the loop needs all three conditions.
        until { (detail.currentState as? ViewState.CardReady)?.let { it.offers.isNotEmpty() && it.transactionsState is ViewState.CardReady.TransactionsState.Success } == true }
        val ready = detail.currentState as ViewState.CardReady
        assertEquals("12345678", ready.zoneCard.cardNumber)
        assertEquals(listOf("10-trip pass"), ready.offers.map { it.name })
        assertEquals(listOf("BUS 1", "Top-up"), ready.transactionsState.transactions.map { it.title })
        // sendCvv takes the token's string value. The cast in the wait assumes the state stays
        // CardReady while the CVV is sent.
        detail.sendCvv(card.token.value)
        until { (detail.currentState as ViewState.CardReady).cvvState == ViewState.CardReady.CvvState.Waiting }
        assertEquals(ViewState.CardReady.CvvState.Waiting, (detail.currentState as ViewState.CardReady).cvvState)
    }

    @Test
    fun theTopUpOffersTheCardsAmountsAndItsPaymentReachesTheBillingAnswer() {
        signIn("topup@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        val topUp = koin.get<TopUpCreditCardViewModel> { parametersOf(card.token) }
        // Waits for the amounts and an Idle state, so doTopUp is not called while the screen is
        // still loading.
        until { topUp.products.value.isNotEmpty() && topUp.currentState == TopUpCreditCardState.Idle }
        val amount = topUp.products.value.single()
        assertEquals("Top-up", amount.name)
        val commands = mutableListOf<TopUpCreditCardViewModel.Command>()
        // Collects every command into a list. Because it runs in viewModelScope, the collector
        // stops when the view model is cleared.
        topUp.viewModelScope.launch { topUp.command.collect { commands += it } }
        // The zone card itself pays, for a fixed price of 10.0 EUR.
        topUp.doTopUp(card, amount, app.meep.domain.models.Price("EUR", 10.0))
        until { commands.isNotEmpty() }
        // The billing service declines (no test here sets it paid): the top-up answers the failure.
        assertTrue(commands.toString(), commands.single() is TopUpCreditCardViewModel.Command.Error)
    }

    @Test
    fun aTopUpAmountIsChosenAndPaidWithTheUsersCreditCard() {
        signIn("card@example.org")
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("12345678", "zpm-madrid-transport-card") }
        val card = koin.get<PaymentMethodListViewModel>().loaded().getValue(ZonePaymentMethod.Type.TorbeRa).single()
        val topUp = koin.get<TopUpCreditCardViewModel> { parametersOf(card.token) }
        // The screen pays with one of the user's credit cards (seed: card@example.org's VISA *4242), the open price's amount typed.
        until { topUp.paymentMethod.value.isNotEmpty() && topUp.products.value.isNotEmpty() }
        // The choice is held in TopUpWithCreditCardState from Koin: the open-price product
        // (isOther), a typed amount of 10.0 EUR, and the token of the user's only credit card.
        val chosen = koin.get<TopUpWithCreditCardState>().apply {
            setProduct(topUp.products.value.single { it.isOther() })
            setOtherAmount(app.meep.domain.models.Price("EUR", 10.0))
            setPaymentMethodToken(topUp.paymentMethod.value.single().token)
        }
        // All three choices are set before isValid is read.
        assertTrue(chosen.isValid)
        val commands = mutableListOf<TopUpCreditCardViewModel.Command>()
        topUp.viewModelScope.launch { topUp.command.collect { commands += it } }
        // Here the user's credit card pays, not the zone card as in the previous test; !! relies
        // on setProduct having run above.
        topUp.doTopUp(topUp.paymentMethod.value.single(), chosen.selectedProduct!!, chosen.selectedOtherAmount)
        until { commands.isNotEmpty() }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // ErrorMessageMapper turns the Error into the string the user sees, which is checked
        // against the back end's decline message.
        assertEquals("The payment was declined", with(ErrorMessageMapper) { (commands.single() as TopUpCreditCardViewModel.Command.Error).error.getErrorMessage(context) })
    }

    @Test
    fun aBankCardIsLinkedFromItsFormAndItsRegistrationDataComesBack() {
        signIn("bankcard@example.org")
        val form = koin.get<AddCardViewModel>()
        var command: AddCardViewModel.Command? = null
        // Subscribed UNDISPATCHED before linkZoneCard, so the CardCreated command is caught.
        form.viewModelScope.launch(start = CoroutineStart.UNDISPATCHED) { command = form.command.first() }
        form.linkZoneCard("zpm-barcelona-talvoria-card", "4111111111111111")
        val created = awaitOnMain { command } as AddCardViewModel.Command.CardCreated
        // The registration data returned repeats the number sent, and the form is back to Idle
        // afterwards.
        assertEquals("4111111111111111", created.cardData.cardNumber)
        assertEquals(AddCardViewModel.State.Idle, form.currentState)
    }
}
