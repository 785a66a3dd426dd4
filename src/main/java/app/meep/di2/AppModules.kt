package app.meep.di2

import app.map.icons.BitmapRenderer
import app.map.icons.MarkerIconCache
import app.map.icons.MarkerStyle
import map.ItineraryService
import map.MapProvider
import app.analytics.AnalyticsTracker
import mapcore.MapState
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModules {
    val appModule = module {
        single { MapState() }
        single { MapProvider.Google }
        // The explicit type binds the alpha style under MarkerStyle, so get<MarkerStyle>() resolves it.
        single<MarkerStyle> { MarkerStyle.AlphaMarkerStyle }
        // Built from the Android context of the Koin scope
        single { BitmapRenderer(androidContext()) }
        // Koin resolves each get() by type when the single is first created, so declaration order
        // here does not matter.
        single { MarkerIconCache(get(), get(), get(), get(), get()) }
        // The tracker is served by the same marker icon cache instance
        single<AnalyticsTracker> { get<MarkerIconCache>() }
        single { ItineraryService(get(), get(), get(), get(), get()) }
    }
}
