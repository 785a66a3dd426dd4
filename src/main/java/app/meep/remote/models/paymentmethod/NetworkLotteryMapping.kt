/*
 * Maps one NetworkLottery to a domain Lottery, deriving its status from both the status text and
 * winner; startDate is not passed on.
 */
@file:JvmName("NetworkLotteryKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.lottery.Lottery
import app.meep.domain.models.lottery.LotteryStatus

fun NetworkLottery.toLottery() : Lottery {
    val classStatus: LotteryStatus = LotteryStatus.from(status, winner)

    return Lottery(
        status = classStatus,
        endDate = endDate,
        ticketsAmount = ticketsAmount
    )
}
