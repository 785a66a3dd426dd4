/*
 * Builds a trip summary from a TripStatus and logs it through RideEventLogger.logTripPayment. Any
 * field that is missing becomes null in the log, except the two addresses, which fall back to
 * empty text. After logging, it calls the share handler with the stored label.
 */
package app.tripplan.ui

import android.content.Context
import app.meep.common.models.toHuman
import app.meep.domain.models.Fare
import app.meep.domain.models.Place
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.tripplan.TripStatus
import app.tracking.events.RideEventLogger
import app.util2.formatDuration
import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat
import java.time.OffsetDateTime
import navgraph.ValorationResultHandler

class TripSummaryLambda(
    val callback: RideEventLogger,
    val tripStatus: TripStatus,
    val context: Context,
    val onShare: ValorationResultHandler,
    val label: String,
) : () -> Unit {
    override fun invoke() {
        val dropoffAt: OffsetDateTime? = tripStatus.dropoffTime
        // This is null when there is no dropoff time. Otherwise the date and time are joined with
        // the pipe separator format.
        val dropoffAtFormatted: String? = dropoffAt?.let {
            it.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.PIPE)
        }
        // A missing itinerary, origin or address each gives an empty string, so both addresses
        // reach the logger non-null.
        val originText: String = tripStatus.itinerary?.origin?.address ?: ""
        val destinationText: String = tripStatus.itinerary?.destination?.address ?: ""
        val duration: OffsetDateTime? = tripStatus.pickupTime
        var durationInSeconds: Long? = null
        if (duration != null) {
            // The duration is dropoff epoch seconds minus pickup epoch seconds. For example,
            // pickup 10:00:00 and dropoff 10:25:30 give 1530. It stays null if either time is
            // missing.
            durationInSeconds = tripStatus.dropoffTime?.toEpochSecond()?.minus(duration.toEpochSecond())
        }
        var durationFormatted: String? = null
        if (durationInSeconds != null) {
            durationFormatted = formatDuration(
                sec = durationInSeconds
            )
        }
        val distance: Double = tripStatus.distance
        val co2Eq: Double? = tripStatus.co2eq
        var priceFormatted: String? = null
        val price: Fare? = tripStatus.price
        // The price is formatted with the Android context and stays null when there is no fare.
        if (price != null) {
            priceFormatted = price.toHuman(context)
        }
        callback.logTripPayment(
            dropoffTiming = dropoffAtFormatted,
            originAddress = originText,
            destination = destinationText,
            duration = durationFormatted,
            distance = distance,
            carbonSaved = co2Eq,
            coinEquivalent = priceFormatted
        )
        // This runs only after the log call returns, passing the label and true.
        onShare.invoke(label, true)
    }
}
