/*
 * Converts a network period to the domain LotteryPeriod, keeping startDate and tapsAmount and
 * dropping endDate.
 */
@file:JvmName("NetworkLotteryPeriodKt")

package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.lottery.LotteryPeriod

fun NetworkLotteryPeriod.toLotteryPeriod() = LotteryPeriod(
    startDate = startDate,
    tapsAmount = tapsAmount
)
