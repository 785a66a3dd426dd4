/*
 * Exposes single Firestore documents as flows: byName, byId and byTag each open a snapshot
 * listener on the document named by their argument, in "vehicles_ondemand", "parkings" and
 * "tap-ins" respectively, and pass the callbackFlow's producer to a listener object that sends
 * results. Each registration lives only while the flow is collected. save deletes the "tap-ins"
 * document for the given token.
 */
package app.meep.realtime

import app.logging.AppLogger
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.realtime.TalraRexInfo
import app.meep.domain.models.realtime.VehicleLocation
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

internal class RealtimeDataSourceImpl(private val firestore: FirebaseFirestore) :
    KeyValueStore {

    override fun byName(companyZoneLegReserveToken: String): Flow<Resource<Throwable, VehicleLocation>> =
        callbackFlow {
            val listener = firestore.collection("vehicles_ondemand")
                .document(companyZoneLegReserveToken)
                .addSnapshotListener(VehicleLocationListener(this, companyZoneLegReserveToken))
            // Keeps the producer suspended until collection ends, then removes the registration;
            // callbackFlow fails with an IllegalStateException if its block returns without
            // awaitClose.
            awaitClose {
                AppLogger.instance.debug("Vehicle location realtime closed: token = ${CompanyZoneLegReserveToken(companyZoneLegReserveToken)}")
                listener.remove()
            }
        }

    override fun byId(reserveToken: String): Flow<Resource<Throwable, TalraRexInfo>> = callbackFlow {
        val listener = firestore.collection("parkings")
            .document(reserveToken)
            .addSnapshotListener(ParkingsListener(this))

        awaitClose { listener.remove() }
    }

    override suspend fun save(token: String) {
        val reference = firestore.collection("tap-ins")
            .document(token)
        // Suspends until the delete task finishes and rethrows its failure to the caller.
        reference.delete().await()
    }

    override fun byTag(companyId: String): Flow<Resource<Error, Boolean>> = callbackFlow {
        val listener = firestore.collection("tap-ins")
            .document(companyId)
            .addSnapshotListener(TapInsListener(this))

        awaitClose { listener.remove() }
    }
}
