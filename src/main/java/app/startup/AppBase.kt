/*
 * Application base class that, at process start, enlarges the cursor window and applies a theme.
 * It then starts Firebase and logging, starts Koin, registers two activity lifecycle callbacks
 * taken from Koin, and installs a Coil image loader. Subclasses supply configuration, whose
 * settings and modules are appended to the fixed module list, and initDependencies, which runs
 * once Koin is up. The lazy properties call getKoin, so they can only be read after startKoin in
 * onCreate. onTerminate cancels the coroutine scope and stops Koin.
 */
package app.startup

import app.analytics.CrashlyticsLogTree
import android.app.Application
import android.database.CursorWindow
import app.callbacks.EventListener
import app.meep.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import app.logging.AppLogger
import logtree.LogTree
import app.onboarding.di.AppComponent
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import app.search.merge.SuggestionSource
import timber.log.Timber
import app.activity.tracker.CurrentActivityTracker

abstract class AppBase : Application() {

    /**
     * Backed by a plain Job, so a failing child coroutine cancels the whole scope and its other
     * children; onTerminate cancels it.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Both lazies resolve from the global Koin context on first read and cache the result; reading
     * either before startKoin has run fails because no context exists yet.
     */
    val settingsLazy: Lazy<SuggestionSource> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<EventListener>() }

    /**
     * Holds no definitions, so adding it to the module list contributes nothing.
     */
    val appModule = module { }

    abstract fun initDependencies()
    /**
     * The default getter throws, so if a subclass does not override this, onCreate fails when
     * startKoin reads configuration.settings.
     */
    open val configuration: AppComponent
        get() = throw UninitializedPropertyAccessException("lateinit property configuration has not been initialized")

    override fun onCreate() {
        super.onCreate()

        try {
            // The field is static and hidden, so it is reached by reflection and set with a null
            // receiver. If the platform hides it or refuses access, the exception is logged and
            // the default window size stays.
            val fields = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            fields.isAccessible = true
            fields.set(null, 5 * 1024 * 1024) // raise the CursorWindow size to 5 MB
        } catch (e: Exception) {
            AppLogger.instance.logException(e)
        }

        // Passing true forces the style's attributes over values the application theme already
        // sets.
        applicationContext.theme.applyStyle(R.style.Theme_MapPlanner, true)

        FirebaseApp.initializeApp(this)
        // timberTreeLazy is initialized at construction even though it is declared below, so it
        // exists here. Reading it calls FirebaseCrashlytics.getInstance, which is why FirebaseApp
        // is initialized first.
        Timber.plant(timberTreeLazy.value)
        AppLogger.tree = LogTree.instance
        val koin = startKoin {

            // With overriding allowed, a type declared in two modules takes its definition from
            // the module loaded later instead of failing. The configuration's modules come last in
            // the list, so their definitions win.
            allowOverride(true)

            androidContext(this@AppBase)
            modules(
                    listOf(
                            app.payment.di.PaymentModule.module,
                            viewmodel.di.viewModelModule,
                            app.di6.featureModule,
                            app.injection3.ServiceModule.module,
                            app.di.definitions.remoteConfigModule,
                            // di.featureModule: app.di6.featureModule above (its file says AppBase lists it under this name)
                            app.di7.CoreModule.module,
                            app.di11.viewModelModule,
                            app.di2.appModule,
                            app.di.viewmodels.ViewModelModules.viewModelModule,
                            app.di8.repositoryModule,
                            reserve.di.ReserveModule.module,
                            app.di4.AppModules.module,
                            searchmodule.searchViewModelModule,
                            // app.di9.module: loaded once, as AppComponent.persistenceModule (configuration.allModules)
                            tornerio.parkingModule,
                            app.di7.ViewModelModule.module,
                            app.meep.di2.AppModules.appModule,
                            app.viewmodels2.ViewModelsModule.viewModelModule,
                            mycard.MyCardDetailModules.myCardDetailModule,
                            di2.zoneModule,
                            meldanex.parkingModule,
                            app.di7.NetworkModule.networkModule,
                            flight.search.di.SearchModule.searchModule,
                            app.di.viewmodels2.viewModelModule,
                            app.di5.AppModules.module,
                            app.viewmodel2.viewModelModule,
                            app.di7.AppModuleHolder.appModule,
                            app.viewmodels.AppModules.module,
                            tripdetail3.tripDetailModule,
                            app.injection2.viewModelModule,
                            app.viewmodels.auth.AuthViewModelsModule.viewModelModule,
                            app.viewmodel.ViewModelModule.viewModelModule,
                            payment3.viewModelModule,
                            app.reserve.di.reserveModule,
                            // app.di.modules.DataModule: loaded once, as AppComponent.networkModule (configuration.allModules)
                            app.di.definitions2.SearchDataModule.searchModule,
                            app.di.viewmodels4.viewModelModule,
                            app.zone2.zoneModule,
                            search3.searchModule,
                            app.injection.contactModule,
                            app.di10.ViewModelModule.module,
                            app.di7.StartViewModelModule.viewModelModule,
                            app.di.viewmodel.viewModelModule,
                            stop.di.StopModules.stopModule,
                            app.di.paymentmethod.paymentMethodViewModelModule,
                            app.di.definitions3.AppModule.module,
                            module(moduleDeclaration = app.di.definitions3.AppServicesModule.instance),
                            app.di7.deviceInfoModule,
                            // support./help./options./extensions./tools./general./base./utility.FeatureModule.module: no module of those names;
                            // their definitions are the orphan definition objects (notes/di.md 2-3), which join the modules above
                    ) + (configuration.settings.koinModule + (appModule + configuration.allModules))
            )
        }.koin

        // Reading serviceLazy here resolves EventListener from the now-running Koin, and onLoading
        // is called before the subclass's initDependencies.
        serviceLazy.value.onLoading()
        initDependencies()

        // Both callbacks come from Koin, so a missing definition throws here; they are called in
        // the order they are registered.
        registerActivityLifecycleCallbacks(koin.get<Application.ActivityLifecycleCallbacks>())
        registerActivityLifecycleCallbacks(koin.get<CurrentActivityTracker>())

        val httpClient =
                ImageLoader.Builder(applicationContext).apply {
                    // Images are never written to disk, so each load that misses Coil's memory
                    // cache is fetched over the network again.
                    diskCachePolicy(CachePolicy.DISABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                }.build()
        // Replaces Coil's process-wide loader, so every Coil request after this uses these cache
        // settings.
        Coil.setImageLoader(httpClient)
    }

    val timberTreeLazy: Lazy<CrashlyticsLogTree> =
        lazy { CrashlyticsLogTree(FirebaseCrashlytics.getInstance()) }

    override fun onTerminate() {
        super.onTerminate()
        scope.cancel()
        // Koin's context is process-wide, so a process that creates the app again (as tests do) starts from none.
        stopKoin()
    }
}
