package app.settings

import androidx.compose.runtime.Composable
import app.meep.R
import app.meep.common.models.menu.ItemMenuCardDetail
import app.meep.common.models.menu.MenuItem
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportType
import app.meep.domain.models.contactForm.ContactFormField
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.help.LegalDocumentsSection
import app.meep.domain.models.transit.RoutesSortMode
import app.meep.domain.models.user.UserInfoField
import app.ticket.header.HeaderStyle
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.Config
import events.SharedEvents
import features.Feature
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import legal.LegalLinks
import legal.Placement
import legal.Spec
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Base configuration for the app.
 *
 * Extend this class in the final app module to provide app specific
 * configuration values through the abstract members and to override the defaults.
 */
abstract class AppConfiguration {
    /**
     * Empty composable; getContentLambda returns it unless overridden.
     */
    private val contentLambda: @Composable () -> Unit = {}

    val sharedEvents: SharedEvents = SharedEvents()

    val noItems: List<Nothing> = emptyList()

    /**
     * Fixed HTTP Basic authorization value; not open, so every subclass sends the same one.
     */
    val clientAuthHeader: String = "Basic b2ZmaWNpYWwtYXBwLWFuZHJvaWQ6"

    /**
     * Built per instance; getMenuItems returns this same list unless overridden.
     */
    private val menuItems: List<MenuItem> = listOf(
        MenuItem("COPY_CARD_NUMBER", ItemMenuCardDetail.COPY_CARD_NUMBER.value),
        MenuItem("DELETE_CARD", ItemMenuCardDetail.DELETE_CARD.value)
    )
    val contactFormFields: Set<ContactFormField> = ContactFormField.all

    /**
     * Returned by getDefaultCoordinate unless overridden; defaultZoom below is the matching
     * default zoom.
     */
    private val defaultCoordinate: Coordinate = Coordinate(40.4149011, -3.7085053)

    private val defaultZoom: Float = 6.0f

    /**
     * Not open; every subclass shares DefaultKeyPredicate, so this check returns false for any
     * key.
     */
    val unknownKeyCheck: Function1<String, Boolean> = DefaultKeyPredicate

    /**
     * Built once per instance at construction; with EmptyModuleInit it holds no definitions.
     */
    val koinModule: Module = module(moduleDeclaration = EmptyModuleInit)

    /**
     * Int.MAX_VALUE, the largest Int; adding anything to it overflows to a negative value.
     */
    val maxResults: Int = Int.MAX_VALUE

    val maxTotal: Int = Int.MAX_VALUE

    val defaultStateValue: HeaderStyle.WithOutHeader = HeaderStyle.WithOutHeader

    val legalDocumentsSectionId: LegalDocumentsSection = LegalDocumentsSection(null)

    /**
     * In seconds, unlike timeoutMillis.
     */
    val timeoutSeconds: Long = 120L

    val pageSize: Int = 200

    /** Whether the trip history shows each journey's price. */
    val loadMoreEnabled: Boolean = true

    /**
     * Property initialisers run top to bottom, so this must stay below noItems; placed above it,
     * it would read null.
     */
    val emptyItems: List<Nothing> = noItems

    val showBanner: Boolean = true

    val showHeader: Boolean = true

    val defaultPlacement: Placement = Placement.Default

    val emptyConfig: Config = Config()

    val companyZoneId: CompanyZoneId = CompanyZoneId("")

    /**
     * Converts 15 s to 15000 ms; unrelated to timeoutSeconds, which is 120 s.
     */
    val timeoutMillis: Long = TimeUnit.SECONDS.toMillis(15L)

    val sortMode: RoutesSortMode = RoutesSortMode.BY_NEXT_ARRIVAL

    /**
     * Whether the user's favourites are shown sorted by name rather than in the order saved.
     */
    val sortUserFavourites: Boolean = true

    /**
     * toSet keeps this array order on iteration, so the 21 types are listed in this order.
     */
    val transportTypes: Set<TransportType> = arrayOf(
        TransportType.Bus,
        TransportType.BusExpress,
        TransportType.Subway,
        TransportType.Rail,
        TransportType.Tram,
        TransportType.Ferry,
        TransportType.BicycleSharing,
        TransportType.Scooter,
        TransportType.Taxi,
        TransportType.OnDemand,
        TransportType.Shuttle,
        TransportType.MotoSharing,
        TransportType.CarSharing,
        TransportType.Parking,
        TransportType.ChargingPoint,
        TransportType.Airplane,
        TransportType.Funicular,
        TransportType.CableCar,
        TransportType.Gamification,
        TransportType.TouristBus,
        TransportType.LaaS
    ).toSet()

    val defaultUserInfoFields: Set<UserInfoField> = UserInfoField.defaultFields()

    val zoomScale: Float = 1.0f

    val maxDistance: Double = 100.0

    val minDistance: Double = 2.0

    /**
     * Kotlin lazy is synchronized by default, so RemoteConfigDefaults runs once per configuration
     * instance even with concurrent first access.
     */
    val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy(RemoteConfigDefaults)

    // Each write reaches the collectors again (a state flow would drop an equal value); the last
    // one is replayed to a new collector.
    val unitState: MutableSharedFlow<Unit> =
        MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(Unit) }

    open fun getContentLambda(): @Composable () -> Unit = contentLambda

    /** The app's own part of the about screen (app.ui.about.AboutScreen): [getContentLambda]'s content. */
    @Composable
    fun Content() = getContentLambda()()

    /** The notices that the about screen lists: the libraries the app is built on, with their licences. */
    open val aboutContentSource: List<String>
        get() = listOf(
            "Jetpack Compose, AndroidX - Apache License 2.0",
            "Koin - Apache License 2.0",
            "Retrofit, OkHttp, Moshi - Apache License 2.0",
            "Kotlin coroutines - Apache License 2.0",
            "Firebase - Apache License 2.0",
        )

    /** The languages that the language page (locale.SimpleScreen) offers: those the app's strings are written in. */
    open val supportedLocales: List<java.util.Locale>
        get() = listOf(java.util.Locale.ENGLISH)

    abstract fun getVersionName(): String

    open fun getMenuItems(): List<MenuItem> = menuItems

    /** The card detail tops up in the app (its TopUpWithCreditCard screen) rather than by its voucher and card buttons. */
    open fun isNativeTopUpEnabled(): Boolean = true

    /** The bounds of a top-up's own ("other") amount, in euros (TopUpWithCreditCardState). */
    open val minTopUpAmountEur: Double = 5.0
    open val maxTopUpAmountEur: Double = 100.0

    /**
     * Returns the walkthrough compilation version used to show onboarding.
     *
     * This value is read from the remote config key `app_show_walkthrough_from_compilation`
     * as an integer, or 0 when it is not a valid integer.
     */
    open fun getWalkthroughVersion(): Int {
        // "42" yields 42, while "4.2", " 42" or any other non-integer text yields 0, since
        // toIntOrNull neither trims nor rounds.
        return getRemoteConfig().getString("app_show_walkthrough_from_compilation").toIntOrNull() ?: 0
    }

    open fun isDemoMode(): Boolean = false

    open fun isSupportEnabled(): Boolean = false

    open fun getDefaultCoordinate(): Coordinate = defaultCoordinate

    open fun getDefaultZoom(): Float = defaultZoom

    open val isOffline: Boolean
        get() = false

    /**
     * Retrieves the minimum age requirement.
     *
     * This value is retrieved from the remote configuration.
     */
    open val minAge: Long
        get() = getRemoteConfig().getLong("user_min_age")

    open val hasOnboarding: Boolean
        get() = false

    /**
     * Returns the remote config instance, creating it with its defaults on first access.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfigLazy.value

    open val isLoggedIn: Boolean
        get() = false

    open val isGuestMode: Boolean
        get() = false

    /**
     * Indicates whether transit items should show additional information.
     * This value is driven by the "feature_transit_item_show_info" flag.
     */
    open fun showTransitItemInfo(): Boolean = getRemoteConfig().getBoolean("feature_transit_item_show_info")

    /**
     * Indicates whether shuttle booking returns are enabled.
     * This value is driven by the "feature_shuttle_book_return" flag.
     */
    open fun isShuttleBookReturnEnabled(): Boolean = getRemoteConfig().getBoolean("feature_shuttle_book_return")

    /** Whether a past trip's detail offers its invoice (where the reserve has one). */
    open val isInvoicingEnabled: Boolean
        get() = true

    /** Whether Talvoria cards show among the payment methods; the "feature_rmj_trip" flag. */
    open fun isRmjTripEnabled(): Boolean = getRemoteConfig().getBoolean("feature_rmj_trip")

    abstract fun getHeaderTitle(): String

    abstract fun getSections(): List<Feature>

    abstract fun getBuildFlavor(): String

    abstract fun getEnvironment(): String

    abstract fun getApiKey(): String

    abstract fun getVersionCode(): Int

    open val isCompactLayout: Boolean
        get() = false

    open val isTablet: Boolean
        get() = false

    open val isDarkTheme: Boolean
        get() = false

    open fun getDefaultSpec(): Spec? = null

    /**
     * Legal links shown by the app, fetched from remote config.
     *
     * Returns a [LegalLinks] with the Terms URL and Privacy Policy URL.
     */
    open fun getLegalLinks(): LegalLinks {
        // Both URLs are read on every call, so they reflect the most recently activated config.
        val termsUrl = getRemoteConfig().getString("app_terms_url")
        val privacyPolicyUrl = getRemoteConfig().getString("app_pp_url")
        // Only the two URLs come from remote config; the resource ids and the null title are fixed
        // here.
        return LegalLinks(
            headerTextRes = R.string.text_2131952060,
            titleRes = 0,
            title = null,
            termsUrl = termsUrl,
            privacyPolicyUrl = privacyPolicyUrl
        )
    }

}
