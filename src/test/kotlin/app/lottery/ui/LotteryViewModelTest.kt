package app.lottery.ui

import app.start.awaitOnMain
import app.meep.domain.models.lottery.LotteryStatus
import app.start.signUpAndSignIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import remote.api.PaymentMethodApi

@RunWith(RobolectricTestRunner::class)
class LotteryViewModelTest {
    private val koin = GlobalContext.get()

    @Test
    fun theLotteryAsksForACardThenShowsItsDrawsAndTheNextOne() {
        runBlocking { signUpAndSignIn("lottery@example.org") }
        // No card saved yet: the lottery asks for one.
        val first = koin.get<LotteryViewModel>()
        awaitOnMain { first.currentState.takeIf { it == LotteryUiState.NoCardAdded } }

        // With a card, the draws: this month's in progress with the period's trips as its tickets, last month's won.
        runBlocking { koin.get<PaymentMethodApi>().updateTorbeRa("zpm-madrid-transport-card", "1234567890") }
        // The error screen's try again (retry) loads it anew.
        val viewModel = first.also { it.retry() }
        val lotteries = awaitOnMain { (viewModel.currentState as? LotteryUiState.Success)?.lotteries }
        assertEquals(listOf(LotteryStatus.IN_PROGRESS, LotteryStatus.DRAWN, LotteryStatus.NOT_DRAWN), lotteries.lotteryList.map { it.status })
        assertEquals(lotteries.lotteryPeriod.tapsAmount, lotteries.lotteryList.first().ticketsAmount)
        assertEquals(lotteries.nextDraw.date.monthValue, lotteries.nextDraw.month)
        // The countdown to the next draw runs.
        awaitOnMain { viewModel.stateFlow.value.takeIf { it != CountDownState() } }
    }
}
