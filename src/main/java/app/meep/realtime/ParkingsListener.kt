/*
 * Turns each snapshot of one parking document into a Resource on the producer's channel. A
 * listener error or an absent document becomes a Failure. A present document becomes a Success
 * with its duration and price.
 */
package app.meep.realtime

import app.logging.AppLogger
import app.meep.data.sourcesImpl.firestore.exceptions.ParkingInfoNotAvailableException
import app.meep.domain.common.state.Resource
import app.meep.domain.models.Price
import app.meep.domain.models.realtime.TalraRexInfo
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Turns each Firestore snapshot of one parking document (its duration and price) into a Resource sent on the producer's channel.
 */
internal class ParkingsListener(
    val producer: ProducerScope<Resource<Throwable, TalraRexInfo>>,
) : EventListener<DocumentSnapshot> {

    override fun onEvent(
        snapshot: DocumentSnapshot?,
        exception: FirebaseFirestoreException?,
    ) {
        // data is null both for a null snapshot and for a document that does not exist, so both
        // reach ParkingInfoNotAvailableException.
        val data = snapshot?.data
        when {
            exception != null -> {
                AppLogger.instance.logThrowable(exception)
                producer.trySend(Resource.Failure(exception))
            }
            data == null -> producer.trySend(Resource.Failure(ParkingInfoNotAvailableException()))
            else -> {
                // A field that is missing or not a Number falls back to zero, so {duration: 15,
                // price: "2.5"} gives 15 minutes at 0.0 in the default currency.
                val info = TalraRexInfo(
                    durationMinutes = (data["duration"] as? Number)?.toLong() ?: 0,
                    price = Price(Price.DEFAULT_CURRENCY, (data["price"] as? Number)?.toDouble() ?: 0.0),
                )
                // trySend does not suspend, which this non-suspending callback needs.
                producer.trySend(Resource.Success(info))
            }
        }
    }
}
