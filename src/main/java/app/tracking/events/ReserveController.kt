package app.tracking.events

/**
 * Records the sharing-center events of a shared vehicle trip: centring the map and the end-error dialog.
 */
interface ReserveController {
    fun logSharingCenterLocation()

    fun logSharingEndError(error: SharingEndError)

    fun logSharingEndErrorButtonClick()

    fun logSharingEndErrorClose()

    /** An error that ended a sharing trip; its event name is logged as it stands. */
    interface SharingEndError {
        val eventName: String
    }
}
