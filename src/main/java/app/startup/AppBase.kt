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
     * Scope lives as long as the process; the SupervisorJob-less Job means one failed child
     * cancels every other coroutine launched here.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Both lazies resolve from Koin, so reading either before startKoin in onCreate has run
     * throws; SYNCHRONIZED keeps a single instance across threads.
     */
    val settingsLazy: Lazy<SuggestionSource> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<EventListener>() }

    val appModule = module { }

    abstract fun initDependencies()
    /**
     * Subclasses must override this, because onCreate reads configuration while building the Koin
     * module list and the default getter always throws.
     */
    open val configuration: AppComponent
        get() = throw UninitializedPropertyAccessException("lateinit property configuration has not been initialized")

    override fun onCreate() {
        super.onCreate()

        try {
            // Reflection on a private framework field; any failure is logged and startup continues
            // with the platform's default window size.
            val fields = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            fields.isAccessible = true
            // 5 * 1024 * 1024 = 5,242,880 bytes, applied to every CursorWindow created after this
            // point in the process.
            fields.set(null, 5 * 1024 * 1024) // raise the CursorWindow size to 5 MB
        } catch (e: Exception) {
            AppLogger.instance.logException(e)
        }

        applicationContext.theme.applyStyle(R.style.Theme_MapPlanner, true)

        // Registration and the Timber tree are set up before Koin so that failures during module
        // loading can still be logged.
        FirebaseApp.initializeApp(this)
        Timber.plant(timberTreeLazy.value)
        AppLogger.tree = LogTree.instance
        val koin = startKoin {

            // Overrides are allowed because later modules in this list may redefine a definition
            // from an earlier one; the last declaration wins, so reordering the list can change
            // which binding is used.
            allowOverride(true)

            androidContext(this@AppBase)
            // configuration is read here, so a subclass override must not depend on anything that
            // Koin provides.
            modules(
                    listOf(
                            // app.payment.di.PaymentModule.module,  // joins when app/payment/di is in the build
                            // viewmodel.di.viewModelModule,  // joins when viewmodel/di is in the build
                            // app.di6.featureModule,  // joins when app/di6 is in the build
                            app.injection3.ServiceModule.module,
                            app.di.definitions.remoteConfigModule,
                            // di.featureModule,  // joins when di is in the build
                            app.di7.CoreModule.module,
                            // app.di11.viewModelModule,  // joins when app/di11 is in the build
                            // app.di2.appModule,  // joins when app/di2 is in the build
                            // app.di.viewmodels.ViewModelModules.viewModelModule,  // joins when app/di/viewmodels is in the build
                            // app.di8.repositoryModule,  // joins when app/di8 is in the build
                            // reserve.di.ReserveModule.module,  // joins when reserve/di is in the build
                            // app.di4.AppModules.module,  // joins when app/di4 is in the build
                            // searchmodule.searchViewModelModule,  // joins when searchmodule is in the build
                            // app.di9.module: loaded once, as AppComponent.persistenceModule (configuration.allModules)
                            // tornerio.parkingModule,  // joins when tornerio is in the build
                            // app.di7.ViewModelModule.module,  // joins when app/di7 is in the build
                            // app.meep.di2.AppModules.appModule,  // joins when app/meep/di2 is in the build
                            // app.viewmodels2.ViewModelsModule.viewModelModule,  // joins when app/viewmodels2 is in the build
                            // mycard.MyCardDetailModules.myCardDetailModule,  // joins when mycard is in the build
                            // di2.zoneModule,  // joins when di2 is in the build
                            meldanex.parkingModule,
                            app.di7.NetworkModule.networkModule,
                            // flight.search.di.SearchModule.searchModule,  // joins when flight/search/di is in the build
                            // app.di.viewmodels2.viewModelModule,  // joins when app/di/viewmodels2 is in the build
                            app.di5.AppModules.module,
                            // app.viewmodel2.viewModelModule,  // joins when app/viewmodel2 is in the build
                            app.di7.AppModuleHolder.appModule,
                            // app.viewmodels.AppModules.module,  // joins when app/viewmodels is in the build
                            // tripdetail3.tripDetailModule,  // joins when tripdetail3 is in the build
                            // app.injection2.viewModelModule,  // joins when app/injection2 is in the build
                            // app.viewmodels.auth.AuthViewModelsModule.viewModelModule,  // joins when app/viewmodels/auth is in the build
                            // app.viewmodel.ViewModelModule.viewModelModule,  // joins when app/viewmodel is in the build
                            // payment3.viewModelModule,  // joins when payment3 is in the build
                            // app.reserve.di.reserveModule,  // joins when app/reserve/di is in the build
                            // app.di.modules.DataModule: loaded once, as AppComponent.networkModule (configuration.allModules)
                            app.di.definitions2.SearchModule2.searchModule,
                            // app.di.viewmodels4.viewModelModule,  // joins when app/di/viewmodels4 is in the build
                            // app.zone2.zoneModule,  // joins when app/zone2 is in the build
                            // search3.searchModule,  // joins when search3 is in the build
                            // app.injection.contactModule,  // joins when app/injection is in the build
                            // app.di10.ViewModelModule.module,  // joins when app/di10 is in the build
                            app.di7.ViewModelModule2.viewModelModule,
                            // app.di.viewmodel.viewModelModule,  // joins when app/di/viewmodel is in the build
                            // stop.di.StopModules.stopModule,  // joins when stop/di is in the build
                            // app.di.paymentmethod.paymentMethodViewModelModule,  // joins when app/di/paymentmethod is in the build
                            app.di.definitions3.AppModule.module,
                            module(moduleDeclaration = app.di.definitions3.AppServicesModule.instance),
                            app.di7.deviceInfoModule,
                            // support./help./options./extensions./tools./general./base./utility.FeatureModule.module: no module of those names;
                            // their definitions are the orphan definition objects (notes/di.md 2-3), which join the modules above
                    ) + (configuration.settings.koinModule + (appModule + configuration.allModules))
            )
        }.koin

        // This must run after startKoin, since serviceLazy resolves EventListener from the
        // container.
        serviceLazy.value.onLoading()
        // Runs after Koin starts, so subclasses can resolve definitions from their own
        // initDependencies.
        initDependencies()

        // Both callbacks are registered during Application.onCreate, before any activity is
        // created, so they see the first activity's onActivityCreated.
        registerActivityLifecycleCallbacks(koin.get<Application.ActivityLifecycleCallbacks>())
        registerActivityLifecycleCallbacks(koin.get<CurrentActivityTracker>())

        // Once built, the client is installed globally; code that reads HttpClients before this
        // line does not get it.
        val httpClient =
                ImageLoader.Builder(applicationContext).apply {
                    diskCachePolicy(CachePolicy.DISABLED)
                    networkCachePolicy(CachePolicy.ENABLED)
                }.build()
        Coil.setImageLoader(httpClient)
    }

    /**
     * The Crashlytics instance is created on the first read, which happens at Timber.plant in
     * onCreate.
     */
    val timberTreeLazy: Lazy<CrashlyticsLogTree> =
        lazy { CrashlyticsLogTree(FirebaseCrashlytics.getInstance()) }

    override fun onTerminate() {
        super.onTerminate()
        // onTerminate is invoked only on emulated processes, so this cancellation cannot be relied
        // on in production.
        scope.cancel()
        // Koin's context is process-wide, so a process that creates the app again (as tests do) starts from none.
        stopKoin()
    }
}
