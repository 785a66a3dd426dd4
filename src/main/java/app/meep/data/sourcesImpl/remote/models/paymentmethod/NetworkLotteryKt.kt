/*
 * Converts a NetworkLottery into the domain Lottery. The status comes from both the status string
 * and the winner flag, and startDate is dropped.
 */
@file:JvmName("NetworkLotteryKt")

package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.lottery.Lottery
import app.meep.domain.models.lottery.LotteryStatus

fun NetworkLottery.toLottery(): Lottery {
    return Lottery(
        status = LotteryStatus.from(status, winner),
        endDate = endDate,
        ticketsAmount = ticketsAmount,
    )
}
