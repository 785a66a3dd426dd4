package app.nav.screens

import app.startup.AccountViewModel
import androidx.navigation.NavGraphBuilder
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import navigation.add
import app.snackbar.SnackbarsHostState
import app.theme.AnimationSpecs

class SettingsNavGraph(
    private val nav: NavigationHandler,
    private val savedStateHolder: NavStateViewModel,
    private val accountViewModel: AccountViewModel,
    private val formState: SnackbarsHostState
) {
    /**
     * Registers every settings detail route on the builder; each route builds a fresh screen
     * object per composition.
     */
    @Suppress("LongMethod")
    operator fun invoke(builder: NavGraphBuilder) {
        builder.add(DetailRoute.PROFILE) {
            ProfileScreen(nav)(this, it)
        }

        // Most detail routes share the offset enter and float exit transitions; PROFILE and
        // PROFILE_ENTRY keep the builder defaults.
        builder.add(
            DetailRoute.DELETE_ACCOUNT,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            DeleteAccountScreen(savedStateHolder, nav)(this, it)
        }

        // The sign-in entry screen takes the account view model rather than the handler, so its
        // navigation goes through that model's navigator.
        builder.add(DetailRoute.PROFILE_ENTRY) {
            ProfileEntryScreen(accountViewModel)(this, it)
        }

        builder.add(
            DetailRoute.BACK_HANDLER,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            BackHandlerScreen(nav)(this, it)
        }

        builder.add(
            DetailRoute.VIEW_MODEL_SCREEN,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            ViewModelScreenLambda(nav)(this, it)
        }

        builder.add(
            DetailRoute.SCREEN_WITH_UP,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            ScreenWithUpLambda(nav)(this, it)
        }

        builder.add(
            DetailRoute.TITLED_SCREEN,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            TitledScreenLambda(nav)(this, it)
        }

        builder.add(
            DetailRoute.SIMPLE_SCREEN,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            SimpleScreenLambda(nav)(this, it)
        }

        // HELP_FORM is the shared target of NavigateToForm, NavigateToHelp and
        // NavigateToProfileForm, which differ only in arguments.
        builder.add(
            DetailRoute.HELP_FORM,
            enterTransition = AnimationSpecs.offsetSpec,
            exitTransition = AnimationSpecs.floatSpec
        ) {
            HelpFormScreen(formState, nav)(this, it)
        }
    }
}
