/*
 * Drives the scooter scan screen against the test back end. Setup signs in, sets the MADRID
 * locale, fetches a payment method, and passes the pending legal agreements of subscription "3" in
 * as the screen's terms. A NavigationHandler stub records each navigate call with its arguments.
 * The manual code is typed and Reserve is pressed twice. The first press, unpaid, shows the
 * decline text. After billing.paid is set, the second press navigates to scooterRealtime with one
 * argument.
 */
package app.reserve.confirm

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.auth.UserProfileStore
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import app.search.flow.PreauthFeeErrorHandler
import app.search.flow.ZoneLegTokenToMainMapWithRoute
import app.start.OwnBackendTest
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import app.theme.AppThemeContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.KoinContext
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import parking2.ParkingApi
import paymentcards.source.PaymentMethodDataSource

/** The scooter's scan screen (ScreenRoute.scooterScanQr): the vehicle's code typed in, the unlock paid through billing. */
@RunWith(RobolectricTestRunner::class)
class ScanQrScreenTest : OwnBackendTest() {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTypedVehicleCodeUnlocksTheScooterOnceThePaymentGoesThrough() {
        // runBlocking returns its last expression, the agreements, and all setup calls finish
        // before composition. The cast throws if the subscription answer is not a Success.
        val terms = runBlocking {
            signUpAndSignIn("qr@example.org")
            GlobalContext.get().get<UserProfileStore>().updateLocale("MADRID")
            // The user's default payment method: the wallet's external transport card.
            GlobalContext.get().get<PaymentMethodDataSource>().getPaymentMethodDetails("1234567890", "zpm-madrid-transport-card")
            (GlobalContext.get().get<ParkingApi>().subscribeToUpdates("3") as Resource.Success).data.pendingLegalAgreements
        }
        val opened = mutableListOf<Pair<NavRoute, List<Any>>>()
        // Only navigate records anything. clear, up and reset are empty, so navigator::up closes
        // nothing here.
        val navigator = object : NavigationHandler {
            override fun navigate(navCommand: NavRoute, args: List<Any>, optionalArgs: Map<NavArg, Any?>, popUpOption: PopUpOption) {
                opened += navCommand to args
            }
            override fun clear() {}
            override fun up() {}
            override fun reset() {}
        }
        compose.setContent {
            KoinContext(GlobalContext.get()) {
                AppThemeContent {
                    ScanQrScreen(8, "3", null, Coordinate(lat = 40.4168, lon = -3.7038), terms,
                        PreauthFeeErrorHandler(NavStateViewModel(), navigator), navigator::up, ZoneLegTokenToMainMapWithRoute(navigator))
                }
            }
        }
        // The scanner's "no code" content leads to the manual code, whose length the route gives.
        compose.onNodeWithText("Retry trip").performClick()
        // onNode expects exactly one match, so the screen must offer a single editable field at
        // this point.
        compose.onNode(hasSetTextAction()).performTextInput("BK420001")
        compose.onNodeWithText("Reserve button").performClick()
        // Waiting for the decline text proves the first attempt failed before billing is switched
        // to paid.
        awaitOnMain { compose.onAllNodesWithText("The payment was declined").fetchSemanticsNodes().firstOrNull() }

        backend.billing.paid = true
        compose.onNodeWithText("Reserve button").performClick()
        // firstOrNull stays null until navigate is called, so this waits for the unlock's
        // navigation.
        val (route, args) = awaitOnMain { opened.firstOrNull() }
        assertEquals(NavRoute.ListRoute.scooterRealtime, route)
        assertEquals(1, args.size)
    }
}
