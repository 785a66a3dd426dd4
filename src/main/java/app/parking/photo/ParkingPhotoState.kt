package app.parking.photo

import app.meep.domain.models.realtime.ParkingPhotoSkipReason

/**
 * Only one state is shown at a time; Loading blocks back navigation, and PhotoSkipScreen returns
 * to TakePhotoScreen on back.
 */
sealed class ParkingPhotoState {
    /** Images can be taken. */
    data object TakePhotoScreen : ParkingPhotoState()

    /** Success state. */
    data object Success : ParkingPhotoState()

    /**
     * Reason has to be supplied to not take a photo.
     * @param parkingPhotoSkipReason [ParkingPhotoSkipReason] or null if nothing is selected.
     */
    data class PhotoSkipScreen(
        val parkingPhotoSkipReason: ParkingPhotoSkipReason? = null,
    ) : ParkingPhotoState()

    /** Error state. */
    data class Error(
        val message: String,
    ) : ParkingPhotoState()

    /** Loading state. */
    data object Loading : ParkingPhotoState()
}
