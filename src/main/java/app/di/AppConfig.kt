/*
 * Singleton AppComponent that wires the app's settings, tab provider, theme factory and Koin
 * modules. getModules puts an inline module first. That module binds StatusSource to an
 * OnboardingRepositoryImpl built from TransportModeCatalog's slides and a RetryPolicy resolved
 * from the container. Three shared modules follow it. AppSettings holds fixed flags, identifiers,
 * menu entries and map defaults behind getters, while the API key is fetched from defaultFlavor
 * every time it is asked for.
 */
package app.di

import app.tracking.events.Trackable

import app.meep.actions.StatusSource
import app.settings.AppConfiguration
import di.DiModules
import app.theme.themeToStyle

import features.Feature

import org.koin.core.module.Module
import org.koin.dsl.module

import app.meep.common.models.menu.ItemMenuCardDetail
import app.meep.common.models.menu.MenuItem
import app.meep.domain.models.coordinate.Coordinate

import app.zone.sync.RetryPolicy

import app.onboarding.di.AppComponent
import app.onboarding.di.DefaultTabProvider
import app.onboarding.di.OnboardingRepositoryImpl

import app.analytics.NoOpAnalyticsListener

object AppConfig : AppComponent() {
    override val settings: AppSettings = AppSettings()

    override val tabs: DefaultTabProvider = DefaultTabProvider()

    override val themeFactory = themeToStyle

    override fun getModules(): List<Module> = listOf(
        module {
            // single creates the repository once, on first request, and reuses it after that.
            // get<RetryPolicy>() is resolved at that moment, so some module loaded into the same
            // container must bind RetryPolicy, or that first request throws.
            single<StatusSource> { OnboardingRepositoryImpl(TransportModeCatalog.transportModes, get<RetryPolicy>()) }
        },
        app.meep.di3.AppModule.appModule,
        app.meep.di.Modules.appModule,
        DiModules.appModule
    )

    /**
     * Every backing field is private and set once at construction. Callers see them only through
     * the getters below, some overriding AppConfiguration and some added here.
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

        private val appId: String = "app.rideway"

        private val appName: String = "Rideway"

        private val clientId: String = "YOUR_CLIENT_ID"

        private val versionName: String = "2.0.76.release"

        private val buildNumber: Int = 30165

        // getSections hands out this same list instance, in this order, rather than a copy.
        private val features: List<Feature> =
            arrayListOf(
                Feature.ItemType.FavouriteItemType,
                Feature.ItemType.ShowTransportModes,
                Feature.ItemType.PromotionItemType,
                Feature.Other.Item(null)
            )

        private val tracker: Trackable = NoOpAnalyticsListener()

        private val defaultLocation: Coordinate = Coordinate(40.4149011, -3.7085053)

        private val mapZoom: Float = 6.0f

        // Each entry pairs a string key with the value of the ItemMenuCardDetail constant of the
        // same name. getMenuItems returns them in this order.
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

        // Kotlin lets a function share its name with a private property. Here and in the other
        // getters, this.isOnboardingEnabled and the bare names read the property, not the
        // function.
        fun isOnboardingEnabled(): Boolean {
            return this.isOnboardingEnabled
        }

        fun isTrackingEnabled(): Boolean {
            return isTrackingEnabled
        }

        fun getTracker(): Trackable {
            return tracker
        }

        fun isWalletEnabled(): Boolean {
            return isWalletEnabled
        }

        fun isLoyaltyEnabled(): Boolean {
            return isLoyaltyEnabled
        }

        fun isShowMap(): Boolean {
            return isShowMap
        }

        // Together with getDefaultZoom, this supplies the fixed starting coordinate and the zoom
        // level 6.0.
        override fun getDefaultCoordinate(): Coordinate {
            return defaultLocation
        }

        override fun getDefaultZoom(): Float {
            return mapZoom
        }

        fun isRideHistoryEnabled(): Boolean {
            return isRideHistoryEnabled
        }

        override fun isSupportEnabled(): Boolean {
            return isSupportEnabled
        }

        fun isCheckoutEnabled(): Boolean {
            return isCheckoutEnabled
        }

        fun getBaseUrl(): String {
            // Read on each call: the back end's URL comes from the app.baseUrl system property.
            return app.di.definitions.defaultFlavor.baseUrl
        }

        fun getAppId(): String {
            return this.appId
        }

        override fun getHeaderTitle(): String {
            return this.appName
        }

        fun getClientId(): String {
            return this.clientId
        }

        override fun getVersionName(): String {
            return this.versionName
        }

        override fun getVersionCode(): Int {
            return this.buildNumber
        }

        override fun getSections(): List<Feature> {
            return this.features
        }

        // Like getBaseUrl, this reads defaultFlavor on each call, so AppSettings never caches the
        // key.
        override fun getApiKey(): String = app.di.definitions.defaultFlavor.mapIntegrationApiKey

        // A fixed string, not taken from the defaultFlavor object that supplies the base URL and
        // API key.
        override fun getBuildFlavor(): String = "default"

        // The release build, as the version name's suffix says.
        override fun getEnvironment(): String = "release"

        override fun getMenuItems(): List<MenuItem> {
            return this.menuItems
        }
    }
}
