/*
 * Sealed set of trip-ending failures. Each one pairs a default English description with a string
 * resource for the user message, and passes both to MeepException.
 */
package app.common.sharing.usecase

import androidx.annotation.StringRes
import app.meep.domain.models.MeepException
import app.meep.R

sealed class EndTripException(
    description: String,
    @StringRes messageId: Int
) : MeepException(description, messageId) {

    class UnableToFinishTripException(
        message: String = "It was not possible to finish the trip"
    ) : EndTripException(message, R.string.end_trip_error)

    class UnableToCloseHelmetException(
        message: String = "Unable to close the helmet case"
    ) : EndTripException(message, R.string.close_helmet_error)

    /**
     * Reuses end_trip_error, so users see the same message as UnableToFinishTripException. Only
     * the description differs.
     */
    class OutOfZoneException(
        message: String = "You are out of parking zone"
    ) : EndTripException(message, R.string.end_trip_error)
}
