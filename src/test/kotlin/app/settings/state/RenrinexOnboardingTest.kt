package app.settings.state

import app.auth.UserProfileStore
import app.payment.ZonePaymentMethodStore
import paymentcards.source.PaymentMethodDataSource
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.start.awaitOnMain
import app.start.signUpAndSignIn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import timetable.FerryTimetableRepository

@RunWith(RobolectricTestRunner::class)
class RenrinexOnboardingTest {
    /** The contactless card's onboarding (ScreenRoute.renrinexOnboarding) finds the zone's bank card method and its add button hands on its token. */
    @Test
    fun theOnboardingsAddGoesOnWithTheZonesBankCardMethod() {
        runBlocking { signUpAndSignIn("contactless@example.org") }
        val profile = GlobalContext.get().get<UserProfileStore>()
        runBlocking { profile.updateLocale("BARCELONA") }
        // The payment methods' cache holds one zone's: the start's own load may land Madrid's there after the switch, so
        // Barcelona's are loaded anew until they stand there.
        val store = GlobalContext.get().get<ZonePaymentMethodStore>()
        val methods = GlobalContext.get().get<PaymentMethodDataSource>()
        awaitOnMain {
            runBlocking { methods.setPaymentMethodEnabled("BARCELONA", true) }
            store.getPaymentMethods()?.takeIf { it.any { method -> method.zonePaymentMethod.token.value == "zpm-barcelona-talvoria-card" } }
        }
        try {
            val viewModel = GlobalContext.get().get<SettingsViewModel>()
            awaitOnMain { viewModel.currentState as? RenrinexState.Ready }
            // The onboarding is marked shown (a DataStore edit on its viewModelScope): waited for, so no edit stays pending.
            val shown = GlobalContext.get().get<FerryTimetableRepository>()
            awaitOnMain { true.takeIf { runBlocking { shown.findTickets(config.SettingsKeys.KEY) } == true } }
            val event = runBlocking {
                val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.command.first() }
                viewModel.onAddRenrinexClick()
                next.await()
            }
            assertEquals(RenrinexEvent.NavigateToAddRenrinex(ZonePaymentMethodToken("zpm-barcelona-talvoria-card")), event)
        } finally {
            runBlocking { profile.updateLocale("MADRID") }
        }
    }
}
