/*
 * Maps NetworkLotteries to the domain Lotteries. A missing updateDate becomes the current time at
 * each call, so two conversions of the same value may differ.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.LotteryCardStatus
import app.meep.domain.models.lottery.NextDraw

import java.time.OffsetDateTime

fun NetworkLotteries.toLotteries(): Lotteries = Lotteries(
    cardStatus = LotteryCardStatus.from(status),
    updateDate = updateDate ?: OffsetDateTime.now(),
    lotteryPeriod = period.toLotteryPeriod(),
    lotteryList = lotteryList.map { it.toLottery() },
    nextDraw = NextDraw(nextDraw.date, nextDraw.month)
)
