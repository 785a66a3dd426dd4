/*
 * Models a trip-plan status as a fixed set of singleton subclasses, each carrying an upper-case
 * string in value. valueOf turns a raw string into one of these objects, ignoring case and falling
 * back to Unknown, so parsing never throws. Each classification member then sorts every status
 * with an exhaustive when expression. Adding a subclass therefore stops compilation until each of
 * those branches lists it.
 */
package app.meep.domain.models.tripplan

import java.io.Serializable

sealed class Status(val value: String) : Serializable {
    data object Accepted : Status(ACCEPTED)
    data object Cancelled : Status(CANCELLED)
    data object Completed : Status(COMPLETED)
    data object FinishRequested : Status(FINISH_REQUESTED)
    data object GoToPickupPoint : Status(GO_TO_PICK_UP_POINT)
    data object InPickUpPoint : Status(IN_PICK_UP_POINT)
    data object InProgress : Status(IN_PROGRESS)
    data object LookingForVehicle : Status(LOOKING_FOR_VEHICLE)
    data object NoClientAppeared : Status(NO_CLIENT_APPEARED)
    data object OnItsWay : Status(ON_ITS_WAY)
    data object Pause : Status(PAUSE)
    data object RequestError : Status(REQUEST_ERROR)
    data object RequestInfoByProv : Status(REQUEST_INFO_BY_PROV)
    data object Pending : Status(REQUEST_PENDING)
    data object Scheduled : Status(SCHEDULED)
    data object Unknown : Status(UNKNOWN)
    data object VehicleScheduled : Status(VEHICLE_SCHEDULED)

    companion object {
        const val ACCEPTED = "ACCEPTED"
        const val CANCELLED = "CANCELLED"
        const val COMPLETED = "COMPLETED"
        const val FINISH_REQUESTED = "FINISH_REQUESTED"
        const val GO_TO_PICK_UP_POINT = "GO_TO_PICK_UP_POINT"
        const val IN_PICK_UP_POINT = "IN_PICK_UP_POINT"
        const val IN_PROGRESS = "IN_PROGRESS"
        const val LOOKING_FOR_VEHICLE = "LOOKING_FOR_VEHICLE"
        const val NO_CLIENT_APPEARED = "NO_CLIENT_APPEARED"
        const val ON_ITS_WAY = "ON_ITS_WAY"
        const val PAUSE = "PAUSE"
        const val REQUEST_ERROR = "REQUEST_ERROR"
        const val REQUEST_INFO_BY_PROV = "REQUEST_INFO_BY_PROV"
        const val REQUEST_PENDING = "REQUEST_PENDING"
        const val SCHEDULED = "SCHEDULED"
        const val UNKNOWN = "UNKNOWN"
        const val VEHICLE_SCHEDULED = "VEHICLE_SCHEDULED"

        /**
         * The input is upper-cased before matching, so "accepted" and "Accepted" both give
         * Accepted. An empty or unrecognised string, such as "DONE", gives Unknown.
         */
        fun valueOf(value: String): Status =
            when (value.uppercase()) {
                LOOKING_FOR_VEHICLE -> LookingForVehicle
                SCHEDULED -> Scheduled
                VEHICLE_SCHEDULED -> VehicleScheduled
                ACCEPTED -> Accepted
                CANCELLED -> Cancelled
                ON_ITS_WAY -> OnItsWay
                IN_PROGRESS -> InProgress
                FINISH_REQUESTED -> FinishRequested
                PAUSE -> Pause
                REQUEST_INFO_BY_PROV -> RequestInfoByProv
                NO_CLIENT_APPEARED -> NoClientAppeared
                GO_TO_PICK_UP_POINT -> GoToPickupPoint
                REQUEST_PENDING -> Pending
                COMPLETED -> Completed
                REQUEST_ERROR -> RequestError
                IN_PICK_UP_POINT -> InPickUpPoint
                else -> Unknown
            }
    }

    override fun equals(other: Any?): Boolean {
        return other is Status && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * True for states before or around pickup, and also for Unknown, so a status parsed from an
     * unrecognised string can still be cancelled. False once the trip is running, paused,
     * finishing, finished or failed.
     */
    fun isCancellable(): Boolean =
        when (this) {
            Accepted,
            Pending,
            Scheduled,
            OnItsWay,
            RequestInfoByProv,
            InPickUpPoint,
            LookingForVehicle,
            VehicleScheduled,
            GoToPickupPoint,
            Unknown -> true
            RequestError,
            NoClientAppeared,
            InProgress,
            FinishRequested,
            Pause,
            Completed,
            Cancelled -> false
        }

    /**
     * Only Accepted, GoToPickupPoint and VehicleScheduled give true. The getter evaluates the when
     * again on each read rather than storing a value.
     */
    val shouldShowETA: Boolean
        get() =
            when (this) {
                RequestError,
                NoClientAppeared,
                InProgress,
                FinishRequested,
                Pause,
                Unknown,
                Pending,
                Scheduled,
                OnItsWay,
                RequestInfoByProv,
                InPickUpPoint,
                LookingForVehicle,
                Completed,
                Cancelled -> false
                Accepted,
                GoToPickupPoint,
                VehicleScheduled -> true
            }

    /**
     * Scheduled is false here, while Pending and LookingForVehicle are true. The result overlaps
     * with isWaiting: Accepted, for example, is both in progress and waiting.
     */
    fun isInProgress(): Boolean =
        when (this) {
            RequestError,
            NoClientAppeared,
            Unknown,
            Completed,
            Cancelled,
            Scheduled -> false
            InProgress,
            FinishRequested,
            Pause,
            InPickUpPoint,
            OnItsWay,
            RequestInfoByProv,
            Pending,
            LookingForVehicle,
            VehicleScheduled,
            Accepted,
            GoToPickupPoint -> true
        }

    /**
     * Only Completed and Cancelled give true. RequestError and NoClientAppeared are neither
     * finished nor in progress, so callers checking both see false twice.
     */
    fun isFinished(): Boolean =
        when (this) {
            RequestError,
            NoClientAppeared,
            InProgress,
            FinishRequested,
            Pause,
            Unknown,
            Pending,
            Scheduled,
            LookingForVehicle,
            OnItsWay,
            RequestInfoByProv,
            InPickUpPoint,
            Accepted,
            GoToPickupPoint,
            VehicleScheduled -> false
            Completed,
            Cancelled -> true
        }

    /**
     * InPickUpPoint gives false here although isCancellable gives true for it, so waiting and
     * cancellable are not the same set.
     */
    fun isWaiting(): Boolean =
        when (this) {
            Accepted,
            Unknown,
            Pending,
            Scheduled,
            LookingForVehicle,
            GoToPickupPoint,
            OnItsWay,
            RequestInfoByProv,
            VehicleScheduled -> true
            Cancelled,
            Completed,
            InPickUpPoint,
            InProgress,
            FinishRequested,
            NoClientAppeared,
            RequestError,
            Pause -> false
        }
}
