package app.di

import app.analytics.AppTracker

import app.compose.ComposableLambda

import app.meep.actions.StatusSource
import app.core.config.AppConfiguration
import app.meep.di.Modules
import app.meep.di3.AppModule
import di.DiModules
import app.core.ui.AppComposables

import features.Feature

import app.inject.definition.BeanDefinition
import app.inject.definition.DefinitionKind
import app.inject.dsl.ModuleFactory
import app.inject.module.ModuleBuilder
import app.inject.registry.ScopeQualifiers

import app.meep.common.models.menu.ItemMenuCardDetail
import app.meep.common.models.menu.MenuItem
import app.meep.domain.models.coordinate.Coordinate

import app.zone.sync.RetryPolicy

import app.onboarding.di.AppComponent
import app.onboarding.di.DefaultTabProvider
import app.onboarding.di.DefinitionFactory
import app.onboarding.di.OnboardingRepositoryImpl

import app.tracking.AppTrackerImpl

/**
 * Application-wide component wiring settings, tabs, route factory and the dependency modules.
 */
object AppConfig : AppComponent() {
    override val settings: AppSettings = AppSettings()

    override val authSession: AppComposables.AuthSession = AppComposables.authSession

    override val tabs: DefaultTabProvider = DefaultTabProvider()

    override val routeFactory: ComposableLambda = AppComposables.routeFactory

    /**
     * Order of modules is kept as listed; the first one is built inline to register the onboarding
     * status source.
     */
    override val modules: List<ModuleBuilder> = listOf(
        ModuleFactory.module {
            // Registers a root-scope singleton for StatusSource built from the transport mode
            // slides and a resolved RetryPolicy.
            val factory = DefinitionFactory.createSingle(
                BeanDefinition(
                    ScopeQualifiers.rootScopeQualifier,
                    StatusSource::class,
                    null,
                    { OnboardingRepositoryImpl(TransportModeCatalog.transportModes, get(null, null, RetryPolicy::class)) },
                    DefinitionKind.Singleton,
                    emptyList()
                ),
                this
            )
            // Modules created at start keep the factory for eager instantiation
            if (createdAtStart) {
                // Without this, a created-at-start module would still build the singleton only on
                // first request.
                eagerInstances.add(factory)
            }
        },
        AppModule.appModule,
        Modules.appModule,
        DiModules.appModule
    )

    /**
     * Fixed configuration values; every getter returns a field set once at construction, so
     * nothing changes at runtime.
     */
    class AppSettings : AppConfiguration() {
        private val isOnboardingEnabled: Boolean = true

        private val isCheckoutEnabled: Boolean = true

        private val isTrackingEnabled: Boolean = true

        private val isShowMap: Boolean = true

        private val isSupportEnabled: Boolean = true

        private val isWalletEnabled: Boolean = true

        private val isLoyaltyEnabled: Boolean = true

        private val isRideHistoryEnabled: Boolean = true

        private val baseUrl: String get() = app.di.definitions.defaultFlavor.baseUrl

        private val appId: String = "app.rideway"

        private val appName: String = "Rideway"

        // Left as a literal placeholder; whatever reads getClientId receives this exact text.
        private val clientId: String = "YOUR_CLIENT_ID"

        private val versionName: String = "2.0.76.release"

        private val buildNumber: Int = 30165

        // Order is kept as listed because getFeatures returns this list directly.
        private val features: List<Feature> =
            arrayListOf(
                Feature.ItemType.Favourite,
                Feature.ItemType.ShowTransportModes,
                Feature.ItemType.Promotion,
                Feature.Other.Item(null)
            )

        private val tracker: AppTracker = AppTrackerImpl()

        // Latitude first, then longitude, as passed to Coordinate.
        private val defaultLocation: Coordinate = Coordinate(40.4149011, -3.7085053)

        // Default zoom level used with the default location when the map first shows.
        private val mapZoom: Float = 6.0f

        // Each entry pairs a text key with the value of the matching ItemMenuCardDetail constant.
        private val menuItems: List<MenuItem> = listOf(
            MenuItem(
                "COPY_CARD_NUMBER",
                ItemMenuCardDetail.COPY_CARD_NUMBER.value
            ),
            MenuItem("RESEND_CVV", ItemMenuCardDetail.RESEND_CVV.value),
            MenuItem(
                "DELETE_CARD",
                ItemMenuCardDetail.DELETE_CARD.value
            )
        )

        override fun isOnboardingEnabled(): Boolean {
            return this.isOnboardingEnabled
        }

        override fun isTrackingEnabled(): Boolean {
            return isTrackingEnabled
        }

        override fun getTracker(): AppTracker {
            return tracker
        }

        override fun isWalletEnabled(): Boolean {
            return isWalletEnabled
        }

        override fun isLoyaltyEnabled(): Boolean {
            return isLoyaltyEnabled
        }

        override fun isShowMap(): Boolean {
            return isShowMap
        }

        override fun getDefaultLocation(): Coordinate {
            return defaultLocation
        }

        override fun getMapZoom(): Float {
            return mapZoom
        }

        override fun isRideHistoryEnabled(): Boolean {
            return isRideHistoryEnabled
        }

        override fun isSupportEnabled(): Boolean {
            return isSupportEnabled
        }

        override fun isCheckoutEnabled(): Boolean {
            return isCheckoutEnabled
        }

        override fun getBaseUrl(): String {
            return this.baseUrl
        }

        override fun getAppId(): String {
            return this.appId
        }

        override fun getAppName(): String {
            return this.appName
        }

        override fun getClientId(): String {
            return this.clientId
        }

        override fun getVersionName(): String {
            return this.versionName
        }

        override fun getBuildNumber(): Int {
            return this.buildNumber
        }

        override fun getFeatures(): List<Feature> {
            return this.features
        }

        override fun getMenuItems(): List<MenuItem> {
            return this.menuItems
        }
    }
}
