/*
 * Holds a lottery reply; status and updateDate may be null, while period, list and next draw are
 * required.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import java.time.OffsetDateTime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLotteries(
    val status: String?,
    val updateDate: OffsetDateTime?,
    val period: NetworkLotteryPeriod,
    val lotteryList: List<NetworkLottery>,
    val nextDraw: NetworkNextDraw
)
