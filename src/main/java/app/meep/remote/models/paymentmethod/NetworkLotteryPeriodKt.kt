/*
 * Maps to the domain LotteryPeriod, passing startDate and tapsAmount by position; endDate is not
 * passed on.
 */
package app.meep.remote.models.paymentmethod

import app.meep.domain.models.lottery.LotteryPeriod

fun NetworkLotteryPeriod.toLotteryPeriod(): LotteryPeriod =
    LotteryPeriod(
        startDate,
        tapsAmount
    )
