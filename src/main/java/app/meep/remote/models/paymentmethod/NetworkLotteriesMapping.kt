/*
 * Maps NetworkLotteries to domain Lotteries, converting each nested part with its own mapper.
 */
@file:JvmName("NetworkLotteriesKt")

package app.meep.remote.models.paymentmethod

import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.LotteryCardStatus
import app.meep.domain.models.lottery.NextDraw
import java.time.OffsetDateTime

fun NetworkLotteries.toLotteries(): Lotteries {
    return Lotteries(
        status = LotteryCardStatus.from(status),
        updateDate = updateDate ?: OffsetDateTime.now(),
        period = period.toLotteryPeriod(),
        lotteryList = lotteryList.map { it.toLottery() },
        nextDraw = NextDraw(nextDraw.date, nextDraw.month)
    )
}
