/*
 * For each snapshot of the user's tap-in document, sends whether that document exists, or a
 * Failure when the listener gets an error.
 */
package app.meep.realtime

import app.logging.AppLogger
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends whether the user's tap-in document exists (true while a tap-in waits) for each Firestore snapshot.
 */
internal class TapInsListener(
    val producer: ProducerScope<Resource<Error, Boolean>>,
) : EventListener<DocumentSnapshot> {

    override fun onEvent(
        snapshot: DocumentSnapshot?,
        exception: FirebaseFirestoreException?,
    ) {
        if (exception != null) {
            AppLogger.instance.logThrowable(exception)
            // The Firestore error is wrapped in Error.Unknown to fit the channel's error type.
            producer.trySend(Resource.Failure(Error.Unknown(exception)))
        } else {
            // A null snapshot with no error counts as false, the same as a document that does not
            // exist.
            producer.trySend(Resource.Success(snapshot?.exists() == true))
        }
    }
}
