/*
 * Builds a fixed sample of lottery data from the current clock. The JVM-facing class is named
 * LotteriesKt, so Java callers reach the value as LotteriesKt.getFakeLotteries(). The value is a
 * top-level property, so it is built once, when that class is first loaded.
 */
@file:JvmName("LotteriesKt")

package app.meep.domain.models.lottery

import java.time.OffsetDateTime

/**
 * Each LotteryStatus except UNKNOWN appears once. End dates step back one month per entry and
 * ticket counts run from 1 to 5. Each now() call reads the clock separately, so the times differ
 * slightly. nextDraw.month is taken from one month ahead, so a current month of 12 gives 1.
 */
val fakeLotteries = Lotteries(
    cardStatus = LotteryCardStatus.WITH_CARD,
    updateDate = OffsetDateTime.now(),
    lotteryPeriod = LotteryPeriod(OffsetDateTime.now(), 3),
    lotteryList = listOf(
        Lottery(
            status = LotteryStatus.IN_PROGRESS,
            endDate = OffsetDateTime.now(),
            ticketsAmount = 1
        ),
        Lottery(
            status = LotteryStatus.PENDING_TO_DRAW,
            endDate = OffsetDateTime.now().minusMonths(1),
            ticketsAmount = 2
        ),
        Lottery(
            status = LotteryStatus.DRAWN,
            endDate = OffsetDateTime.now().minusMonths(2),
            ticketsAmount = 3
        ),
        Lottery(
            status = LotteryStatus.NOT_DRAWN,
            endDate = OffsetDateTime.now().minusMonths(3),
            ticketsAmount = 4
        ),
        Lottery(
            status = LotteryStatus.CANCELLED,
            endDate = OffsetDateTime.now().minusMonths(4),
            ticketsAmount = 5
        )
    ),
    nextDraw = NextDraw(
        date = OffsetDateTime.now().plusMonths(1),
        month = OffsetDateTime.now().plusMonths(1).monthValue
    )
)
