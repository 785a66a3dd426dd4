/*
 * Stateless analytics event btn_free_travel_no_lottery_return. All instances compare equal and
 * hash alike, and toString returns only Return.
 */
package app.tracking.events


class FreeTravelNoLotteryReturnEvent : TrackerEvents.AnalyticsEvent(name = "btn_free_travel_no_lottery_return") {
    companion object {
        val FREE_TRAVEL_NO_LOTTERY_RETURN = FreeTravelNoLotteryReturnEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is FreeTravelNoLotteryReturnEvent

    override fun hashCode(): Int = -7677194

    override fun toString(): String = "Return"
}
