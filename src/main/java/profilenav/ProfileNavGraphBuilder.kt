/*
 * Adds the three profile destinations to a navigation graph, each keyed by its ProfileRoute
 * string. The class is itself a function of NavGraphBuilder, so an instance can be passed wherever
 * a graph-building block is expected. Callbacks from the constructor go into the profile screen
 * unchanged. Moves to change password and change phone go through the shared navigator, and the
 * change-password logout action also receives the captured scope.
 */
package profilenav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.meep.R
import errors.ProfileScreen
import app.settings.ui.ChangePasswordScreen
import changephone.ChangePhoneScreen
import org.koin.compose.koinInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.nav.screens.NavigateToProfileForm
import app.nav.screens.UpReference
import app.snackbar.SnackbarsHostState

/**
 * Registers the profile, change password and change phone screens on a [NavGraphBuilder].
 */
class ProfileNavGraphBuilder(
    private val viewModel: SnackbarsHostState,
    private val stateStore: () -> Unit,
    private val stopsState: NavigateToProfileForm,
    private val renrinexState: UpReference,
    private val navigator: NavHostController,
    private val scope: CoroutineScope,
    private val context: Context,
) : (NavGraphBuilder) -> Unit {
    /**
     * Only registers the destinations. The screen lambdas run later, when their route is shown.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(ProfileRoute.Profile.route) {
            // Delete account, allergies and payment options use the constructor callbacks as they
            // are. Password and phone push the matching route onto the navigator's back stack.
            ProfileScreen(
                viewModel = viewModel,
                navigateToDeleteAccount = stateStore,
                navigateToAllergies = stopsState,
                navigateToChangePassword = { navigator.navigate(ProfileRoute.ChangePassword.route) },
                navigateToChangePhone = { navigator.navigate(ProfileRoute.ChangePhone.route) },
                navigateToPaymentOptionsScreen = renrinexState
            )
        }

        // The password's success signs the user out (this version's ChangePasswordScreen), then leaves the profile.
        builder.composable(ProfileRoute.ChangePassword.route) {
            // The logout action gets its first argument from Koin when this screen composes, and
            // runs renrinexState.up() as its last step.
            ChangePasswordScreen(
                navigateBack = NavigateBackAction(navigator),
                logout = LogoutAndNavigateAction(koinInject(), scope) { renrinexState.up() },
            )
        }

        builder.composable(ProfileRoute.ChangePhone.route) {
            // Going up pops back to the entry below, normally the profile screen.
            ChangePhoneScreen(navigator = { navigator.navigateUp() })
        }
    }
}
