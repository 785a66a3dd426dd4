package app.onboarding.di

import app.settings.AppConfiguration
import app.meep.domain.models.coordinate.Coordinate
import journey.JourneyApi
import journey.ThemeStyle
import app.meep.domain.models.theme.Theme
import org.koin.core.module.Module
import org.koin.dsl.module
import app.theme2.ThemeStateProvider
import app.bottomnav.BottomNavItemsProvider
import app.meep.di4.ModuleInitializer

abstract class AppComponent {
    private val registry = OnboardingModule()
    abstract val settings: AppConfiguration

    /**
     * Module values are taken once at construction; the lazy module lists reuse these same
     * instances.
     */
    val persistenceModule: Module = app.di9.module
    val networkModule: Module = app.di.modules.DataModule

    /**
     * This is the base AppModule that contains the core dependencies.
     */
    val onboardingModule: Module by lazy {
        module {
            single<AppConfiguration> { settings }
            // Resolved on first request only, so the abstract themeFactory is read after subclass
            // construction has finished.
            single { JourneyApi(themeFactory, get<ThemeStateProvider>()) }
            single<Coordinate> { settings.getDefaultCoordinate() }
            // Binds the abstract tab provider, so a subclass swapping tabs changes the bottom
            // navigation without touching this module.
            single<BottomNavItemsProvider> { tabs }
        }
    }

    abstract val tabs: DefaultTabProvider
    abstract val themeFactory: (Theme) -> ThemeStyle

    /**
     * Extra modules, appended after the core ones.
     */
    abstract fun getModules(): List<Module>

    /**
     * All modules in load order: app state, core, persistence, network, then the extra ones.
     */
    val allModules: List<Module> by lazy {
        // Later entries come after earlier ones, so modules from getModules() are loaded last and
        // can add to or follow the core definitions.
        listOf(
            module(moduleDeclaration = ModuleInitializer(registry)),
            onboardingModule,
            persistenceModule,
            networkModule
        ) + getModules()
    }
}
