/*
 * Stateless screen event scr_own_card_close_info, given a name only. Every instance equals the
 * shared SCREEN_CLOSE_INFO, and all instances hash alike.
 */
package app.tracking.events


class ScreenCloseInfoEvent : TrackerEvents.ScreenEvent(name = "scr_own_card_close_info") {
    companion object {
        val SCREEN_CLOSE_INFO = ScreenCloseInfoEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ScreenCloseInfoEvent

    override fun hashCode(): Int = 1894631859

    override fun toString(): String = "ScreenCloseInfo"
}
