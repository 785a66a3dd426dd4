/*
 * Counts down in one-second ticks, writes the remaining time as day, hour, minute and second
 * strings into the view model's stateFlow, and when it finishes asks the view model to observe the
 * card status again.
 */
package app.lottery.ui

import android.os.CountDownTimer

class CardCountdownTimer(
    millisInFuture: Long,
    private val viewModel: LotteryViewModel,
) : CountDownTimer(millisInFuture, 1_000) {
    override fun onTick(millisUntilFinished: Long) {
        val seconds = 1_000
        val minutes = seconds * 60
        val hours = minutes * 60
        val days = hours * 24
        var rest = millisUntilFinished
        // Each unit takes the quotient and passes the remainder on: 90,061,000 ms gives 1 day, 1
        // hour, 1 minute, 1 second.
        val daysCount = rest / days
        rest %= days
        val hoursCount = rest / hours
        rest %= hours
        val minutesCount = rest / minutes
        rest %= minutes
        val secondsCount = rest / seconds

        viewModel.stateFlow.value = CountDownState(
            days = daysCount.toString(),
            hours = hoursCount.toString(),
            minutes = minutesCount.toString(),
            seconds = secondsCount.toString()
        )
    }

    override fun onFinish() {
        viewModel.observeCardStatus()
    }
}
