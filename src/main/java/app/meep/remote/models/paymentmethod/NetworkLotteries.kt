/*
 * Lottery data as read from JSON: status and update time may be null; period, lottery list and
 * next draw must be non-null.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkLotteries(
    val status: String?,
    val updateDate: OffsetDateTime?,
    val period: NetworkLotteryPeriod,
    val lotteryList: List<NetworkLottery>,
    val nextDraw: NetworkNextDraw
)
