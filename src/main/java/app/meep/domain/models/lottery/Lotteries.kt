/*
 * Holds one snapshot of lottery data: the card status, when the data was updated, the current
 * period, the list of lotteries and the next draw.
 */
package app.meep.domain.models.lottery

import java.time.OffsetDateTime

data class Lotteries(
    val cardStatus: LotteryCardStatus,
    val updateDate: OffsetDateTime,
    val lotteryPeriod: LotteryPeriod,
    val lotteryList: List<Lottery>,
    val nextDraw: NextDraw,
)
