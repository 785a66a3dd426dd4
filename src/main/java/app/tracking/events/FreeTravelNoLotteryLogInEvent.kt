/*
 * Stateless analytics event btn_free_travel_no_lottery_login. All instances compare equal and hash
 * alike, and toString returns only LogIn.
 */
package app.tracking.events


class FreeTravelNoLotteryLogInEvent : TrackerEvents.AnalyticsEvent(name = "btn_free_travel_no_lottery_login") {
    companion object {
        val FREE_TRAVEL_NO_LOTTERY_LOGIN = FreeTravelNoLotteryLogInEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is FreeTravelNoLotteryLogInEvent

    override fun hashCode(): Int = -1113883389

    override fun toString(): String = "LogIn"
}
