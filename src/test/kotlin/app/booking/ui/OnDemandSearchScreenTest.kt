/*
 * Books an on-demand vehicle end to end against the test's own backend, with two operators sharing
 * one helper. The helper signs in, sets the locale, registers a payment method and marks billing
 * paid. It then drives the search result screen by visible text. It expects exactly one
 * navigation, to the realtime status, with one string argument. The two tests differ only in
 * email, operator and vehicle text.
 */
package app.booking.ui

import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import app.auth.UserProfileStore
import app.fragment.FragmentManagerHolder
import app.meep.deeplink.NavRoute
import app.search.flow.NavigateRefreshReference
import app.search.flow.NavigateSearchAction
import app.search.flow.ZoneLegTokenToMainMap
import app.start.OwnBackendTest
import app.start.RecordingNavigator
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import paymentcards.source.PaymentMethodDataSource

/** ScreenRoute.tjOnDemand's (and ScreenRoute.vtc's) screen: two of the zone's places picked, the on-demand bus found, a vehicle booked and paid, its status opened. */
@RunWith(RobolectricTestRunner::class)
class OnDemandSearchScreenTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aVehicleOfTheFoundOnDemandBusIsBookedAndItsStatusOpens() = book("ondemand-search@example.org", "On-demand Bus", "Minibus")

    /** The taxi request (ScreenRoute.vtc, which the `vtc` link opens, shows this screen too): the zone's taxi found and booked. */
    @Test
    fun aTaxiIsRequestedFromTheVtcLinksScreen() = book("taxi-request@example.org", "Madrid Taxi", "Taxi")

    private fun book(email: String, operator: String, vehicle: String) {
        val koin = GlobalContext.get()
        // Sign-in and the locale update finish before composition starts, so the screen opens with
        // the user already signed in and the locale already set.
        runBlocking { signUpAndSignIn(email); koin.get<UserProfileStore>().updateLocale("MADRID") }
        // The ride is paid at reserve with the user's default method: the wallet's transport card.
        runBlocking { koin.get<PaymentMethodDataSource>().getPaymentMethodDetails("1234567890", "zpm-madrid-transport-card") }
        // Set before any click, so the booking confirm step finds billing already paid.
        backend.billing.paid = true
        val navigator = RecordingNavigator()
        // The screen takes a FragmentManagerHolder, so the test builds one from a FragmentActivity
        // created directly rather than launched.
        val fragment = FragmentManagerHolder(FragmentActivity().supportFragmentManager)
        compose.setContent {
            KoinContext(koin) {
                AppThemeContent {
                    OnDemandContent.SearchResultScreen(null, rememberCoroutineScope(), fragment, UpActionRef(navigator), ZoneLegTokenToMainMap(navigator),
                        NavigateRefreshReference(navigator), NavigateSearchAction(navigator))
                }
            }
        }
        fun click(text: String) {
            // Each step waits up to 20 seconds for its text, since many steps wait on backend
            // answers before the text shows.
            compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text).performClick()
            compose.waitForIdle()
        }
        // The two set-text fields are filled in order, each followed by a click on its matching
        // suggestion.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Teatro")
        click("Teatro Real")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Metropolis")
        click("Edificio Metropolis")
        click("Search")
        click(operator)
        click("Select")
        click(vehicle)
        click("Booking confirm button")
        awaitOnMain { navigator.routes.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(NavRoute.ListRoute.tjOnDemandRealtime), navigator.routes)
        // args holds one argument list per navigation. The single navigation must carry one string
        // starting with CZLR-.
        assertTrue((navigator.args.single().single() as String).startsWith("CZLR-"))
    }
}
