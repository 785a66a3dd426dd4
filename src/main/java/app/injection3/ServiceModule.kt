/*
 * Registers the app's Koin singletons, binding interfaces to Android-backed implementations built
 * from the application context. Each `single` block runs only when its type is first requested,
 * and the result is then reused, so any check inside a block runs once per container. Some
 * bindings pull their dependencies from the same container through `get()`. For example, the
 * `LocationSource` binding needs a `LocationManager`, and `DefaultLocationSource` gets its two
 * arguments resolved by their parameter types.
 */
package app.injection3

import android.location.LocationManager
import androidx.work.WorkManager
import app.cache.spi.ResourceLoader
import app.callback.NoArgCallback
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import contracts.LifecycleListener
import contracts.SessionStore
import density.DensityBucketProvider
import datasource.DensityProvider
import app.callback.ExternalFilesCleaner
import app.geocode.GeocoderAddressResolver
import app.geocode.AndroidLocationDataSource
import app.geocode.GoogleLocationDataSource
import app.meep.integrity.IntegrityTokenAndroidDataSourceImpl
import location2.LocationSource
import location2.PlaceResolver
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import app.permission.LocationPermissionChecker
import push.FirebaseTokenProvider
import push.SendTokenScheduler
import app.readiness.ReadinessState
import app.location.coordinate.DefaultLocationSource
import stubs.StubCacheInitializer
import zones.StubRepository
import zones.ZoneRepository

object ServiceModule {

    val module = module {

        single<PlaceResolver> { GeocoderAddressResolver(androidContext()) }

        single<LocationSource> {
            val context = androidContext()
            val manager = get<LocationManager>()

            // Uses the Google-based source only when Play services reports exactly `SUCCESS`. Any
            // other result, such as missing, outdated or disabled, falls back to the platform
            // `LocationManager` source.
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
                GoogleLocationDataSource(context, manager)
            } else {
                AndroidLocationDataSource(manager)
            }
        }

        single<ReadinessState> { LocationPermissionChecker(androidContext()) }

        // This is `location.LocationSource`, a different type from the `location2.LocationSource`
        // bound above, so the two bindings do not clash.
        single<location.LocationSource> { DefaultLocationSource(get(), get()) }

        single<ZoneRepository> {
            val context = androidContext()

            val repo = StubRepository()

            lazy { StubCacheInitializer(context).initialize() }

            repo
        }

        single<NoArgCallback> { ExternalFilesCleaner(androidContext()) }

        single<ResourceLoader> {
            androidContext()
            IntegrityTokenAndroidDataSourceImpl()
        }

        single<DensityProvider> { DensityBucketProvider(androidContext()) }

        single<SessionStore> { FirebaseTokenProvider() }

        single<LifecycleListener> {
            // `WorkManager` is obtained from the application instance, so the scheduler is tied to
            // the app rather than to any component's lifetime.
            SendTokenScheduler(WorkManager.getInstance(androidApplication()))
        }
    }
}
