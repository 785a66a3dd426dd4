/*
 * Turns each snapshot event for one vehicle document into a Resource sent to the flow's producer.
 * A listener error, a null snapshot or a document without data becomes a Failure; otherwise the
 * fields are mapped into a VehicleLocation and sent as a Success. Sending uses trySend, which
 * never suspends the Firestore callback, so a value the channel cannot take is dropped.
 */
package app.meep.realtime

import app.logging.AppLogger
import app.meep.data.sourcesImpl.firestore.exceptions.VehicleLocationNotAvailableException
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.realtime.VehicleLocation
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope
import java.time.ZoneId
import java.util.Date

internal class VehicleLocationListener(
    val producer: ProducerScope<Resource<Throwable, VehicleLocation>>,
    private val token: String
) : EventListener<DocumentSnapshot> {

    override fun onEvent(
        snapshot: DocumentSnapshot?,
        exception: FirebaseFirestoreException?,
    ) {
        if (exception != null) {
            AppLogger.instance.logThrowable(exception)
            producer.trySend(Resource.Failure(exception))
        } else if (snapshot == null) {
            val error = VehicleLocationNotAvailableException()
            producer.trySend(Resource.Failure(error))
            AppLogger.instance.info("Vehicle location realtime not available: token = ${CompanyZoneLegReserveToken(token)}")
        } else {
            val data = snapshot.data
            if (data == null) {
                val error = VehicleLocationNotAvailableException()
                producer.trySend(Resource.Failure(error))
                AppLogger.instance.info("Vehicle location realtime not available: token = ${CompanyZoneLegReserveToken(token)}")
            } else {
                // Only a Double is accepted, so 42.0 becomes "42.0", while an absent or
                // differently typed value yields an empty id.
                val vehicleId = (data["vehicleId"] as? Double)?.toString().orEmpty()
                // These casts are unchecked: a missing or non-Double lat or lon throws from
                // onEvent instead of sending a Failure.
                val latitude: Double = data["lat"] as Double
                val longitude: Double = data["lon"] as Double
                val time = (data["estimatedPickupDate"] as? Timestamp)?.let {
                    // Sub-millisecond precision is truncated: seconds 1000 and nanoseconds
                    // 2_500_000 give 1_000_002 ms.
                    val millis = (it.seconds * 1000) + (it.nanoseconds / 1_000_000)
                    // Interpreted in the device's default time zone; time stays null when the
                    // field is absent or not a Timestamp.
                    Date(millis)
                        .toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toOffsetDateTime()
                }
                val location = VehicleLocation(
                    id = vehicleId,
                    coordinate = Coordinate(latitude, longitude),
                    estimatedPickupDate = time
                )
                AppLogger.instance.debug("Vehicle location update = $location")
                producer.trySend(Resource.Success(location))
            }
        }
    }
}
