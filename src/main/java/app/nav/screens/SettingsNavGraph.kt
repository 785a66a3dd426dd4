/*
 * Registers the settings and account destinations: invoking an instance adds one composable entry
 * per DetailRoute, each building its screen from the handler, saved state, account view model or
 * snackbar state given at construction. Every screen receives the same NavigationHandler, so their
 * up and navigate calls all go through it. All routes except personalArea, profile and signIn use
 * the AnimationSpecs offset enter and float exit transitions.
 */
package app.nav.screens

import app.startup.AccountViewModel
import androidx.navigation.NavGraphBuilder
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.composable
import app.snackbar.SnackbarsHostState
import app.theme.AnimationSpecs

class SettingsNavGraph(
    private val nav: NavigationHandler,
    private val savedStateHolder: NavStateViewModel,
    private val accountViewModel: AccountViewModel,
    private val formState: SnackbarsHostState
) : (NavGraphBuilder) -> Unit {
    @Suppress("LongMethod")
    override operator fun invoke(builder: NavGraphBuilder) {
        // Each lambda builds a fresh screen object whenever the entry composes, passing its
        // content scope (this) and back-stack entry (it).
        builder.composable(DetailRoute.personalArea) {
            ProfileScreen(nav)(this, it)
        }

        builder.composable(DetailRoute.profile) {
            profilenav.ProfileNavHost(formState, nav)
        }

        // DeleteAccountScreen receives savedStateHolder so a successful deletion can record the
        // accountDeleted flag before navigation is reset.
        builder.composable(
            DetailRoute.deleteAccount,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            DeleteAccountScreen(savedStateHolder, nav)(this, it)
        }

        // Target of NavigateToHome; NavigateWithPopUp pops up to this route inclusively, so this
        // entry leaves the stack when NavigateOrBack opens a route.
        builder.composable(DetailRoute.signIn) {
            ProfileEntryScreen(accountViewModel)(this, it)
        }

        builder.composable(
            DetailRoute.vehicles,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            BackHandlerScreen(nav)(this, it)
        }

        builder.composable(
            DetailRoute.personalDataPermissions,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            ViewModelScreenLambda(nav)(this, it)
        }

        builder.composable(
            DetailRoute.about,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            ScreenWithUpLambda(nav)(this, it)
        }

        builder.composable(
            DetailRoute.notificationInbox,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            TitledScreenLambda(nav)(this, it)
        }

        builder.composable(
            DetailRoute.locale,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            SimpleScreenLambda(nav)(this, it)
        }

        // Shared target of NavigateToForm, NavigateToHelp and NavigateToProfileForm, whose
        // start-destination and source-screen arguments decide what HelpFormScreen opens on.
        builder.composable(
            DetailRoute.contact,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            HelpFormScreen(formState, nav)(this, it)
        }
    }
}
