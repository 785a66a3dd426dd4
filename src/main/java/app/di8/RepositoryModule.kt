/*
 * Registers one shared KeyValueStore for Koin injection, backed by the default Firestore instance.
 */
package app.di8

import com.google.firebase.firestore.FirebaseFirestore
import org.koin.dsl.module
import app.meep.realtime.RealtimeDataSourceImpl
import app.meep.realtime.KeyValueStore

val repositoryModule = module {
    single<KeyValueStore> {
        RealtimeDataSourceImpl(FirebaseFirestore.getInstance())
    }
}
