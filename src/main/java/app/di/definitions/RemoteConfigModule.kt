/*
 * Declares a Koin module of named singletons: values read from defaultFlavor, values taken from
 * AppConfiguration directly or through the provider lambdas, and three unnamed zone bindings. Koin
 * creates each single lazily on first lookup and caches it, so a value taken from AppConfiguration
 * reflects that object's state at the first lookup only.
 */
package app.di.definitions

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.help.LegalDocumentsSection
import app.meep.domain.models.transit.RoutesSortMode
import app.settings.AppConfiguration
import app.zones2.BasicFlowProvider
import app.zones2.EquipmentZoneFilter
import app.zones2.FlowProvider
import app.zones2.RepositoryRuleFilter
import app.zones2.RuleFilter
import app.zones2.ZoneFilter
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module

val remoteConfigModule = module {
    // The defaultFlavor bindings need no other definition, but every AppConfiguration-based
    // binding needs an AppConfiguration definition somewhere in the graph, or its first lookup
    // fails.
    single<String>(qualifier("ApiKey")) { defaultFlavor.mapIntegrationApiKey }
    single<String>(qualifier("ApplicationId")) { defaultFlavor.applicationId }
    single<String>(qualifier("BaseUrl")) { defaultFlavor.baseUrl }
    single<String>(qualifier("BasicAuthHeader")) { defaultFlavor.basicAuthHeader }
    single<Int>(qualifier("CompilationNumberToShowOnboarding")) { defaultFlavor.compilationNumberToShowOnboarding }
    // Each provider lambda takes (Scope, ParametersHolder); passing this and it forwards the
    // definition's scope and parameters, though every provider shown ignores the parameters.
    single<Boolean>(qualifier("CountReserveForAppReview")) { CountReserveForAppReviewProvider.invoke(this, it) }
    single<Coordinate>(qualifier("DefaultCenterCoordinate")) { DefaultCenterCoordinateProvider.invoke(this, it) }
    single<String>(qualifier("DisplayVersionName")) { DisplayVersionNameProvider.invoke(this, it) }
    // With no explicit type, the binding is registered under the provider's inferred return type,
    // so a lookup must ask for that exact type together with the Features name.
    single(named("Features")) { FeaturesProvider.invoke(this, it) }
    single<Int>(qualifier("FilterCarItinerariesDurationSeconds")) { FilterCarItinerariesDurationSecondsProvider.invoke(this, it) }
    single<Int>(qualifier("FilterWalkItinerariesDurationSeconds")) { FilterWalkItinerariesDurationSecondsProvider.invoke(this, it) }
    single<Boolean>(qualifier("GroupTransitStopsByPosition")) { GroupTransitStopsByPositionProvider.invoke(this, it) }
    single<Boolean>(qualifier("HasFavouriteFeature")) { HasFavouriteFeatureProvider.invoke(this, it) }
    single<Boolean>(qualifier("HasPromotionsFeature")) { HasPromotionsFeatureProvider.invoke(this, it) }
    single<LegalDocumentsSection>(qualifier("LegalDocumentsSectionId")) { LegalDocumentsSectionIdProvider.invoke(this, it) }
    // named() and qualifier() both build a StringQualifier from the string, so either form matches
    // at lookup as long as the text is the same.
    single<Boolean>(named("LoadGlobalElvaNix")) { LoadGlobalElvaNixProvider.invoke(this, it) }
    single<Int>(qualifier("MinDistanceConsideredTooClose")) { MinDistanceConsideredTooCloseProvider.invoke(this, it) }
    // Koin keys bindings by KClass, which drops generic arguments, so List<*> and Set<*> bindings
    // are matched by raw class plus name.
    single<List<*>>(named("OnDemandOnboardingCompanies")) { OnDemandOnboardingCompaniesProvider.invoke(this, it) }
    single(named("SearchByBusStopEnabled")) { SearchByBusStopEnabledProvider.invoke(this, it) }
    single<Boolean>(qualifier("ShowGamification")) { defaultFlavor.showGamification }
    single<Boolean>(qualifier("ShowZoneCardProducts")) { defaultFlavor.showZoneCardProducts }
    single<Boolean>(qualifier("SortUserFavourites")) { get<AppConfiguration>().sortUserFavourites }
    single<RoutesSortMode>(qualifier("TransitTimetableSortMode")) { get<AppConfiguration>().sortMode }
    single<Set<*>>(qualifier("TransportTypesOrder")) { get<AppConfiguration>().transportTypes }
    single<String>(qualifier("UserAgentAppName")) { defaultFlavor.userAgentAppName }
    single<Int>(qualifier("VersionCode")) { defaultFlavor.versionCode }
    single<String>(qualifier("VersionName")) { defaultFlavor.versionName }

    // These three bindings carry no qualifier, so each is looked up by its interface type alone;
    // FlowProvider and RuleFilter get their constructor argument from the graph through get().
    single<ZoneFilter> { EquipmentZoneFilter() }
    single<FlowProvider> { BasicFlowProvider(get()) }
    single<RuleFilter> { RepositoryRuleFilter(get()) }
}
