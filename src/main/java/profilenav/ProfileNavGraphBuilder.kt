package profilenav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.meep.R
import errors.ProfileScreen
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
    override fun invoke(builder: NavGraphBuilder) {
        // Delete account, allergies and payment options navigate through injected actions, while
        // password and phone use routes registered in this graph.
        builder.composable(ProfileRoute.Profile.route) {
            ProfileScreen(
                viewModel = viewModel,
                navigateToDeleteAccount = stateStore,
                navigateToAllergies = stopsState,
                navigateToChangePassword = { navigator.navigate(ProfileRoute.ChangePassword.route) },
                navigateToChangePhone = { navigator.navigate(ProfileRoute.ChangePhone.route) },
                navigateToPaymentOptionsScreen = renrinexState
            )
        }

        // joins when app/settings/ui (ChangePasswordScreen) and changephone (ChangePhoneScreen) are in the build
        // builder.composable(ProfileRoute.ChangePassword.route) {
        //     ChangePasswordScreen(
        //         navigateUp = { navigator.navigateUp() },
        //         showSuccessMessage = {
        //             navigator.navigateUp()
        //             scope.launch {
        //                 // Launched in the builder's scope rather than the screen's, so the
        //                 // snackbar is not cancelled when this destination leaves composition.
        //                 SnackbarsHostState.showSuccess(
        //                     message = context.getString(R.string.changes_saved),
        //                     hostState = viewModel
        //                 )
        //             }
        //         }
        //     )
        // }

        // builder.composable(ProfileRoute.ChangePhone.route) {
        //     // Phone changes navigate up without a success snackbar, unlike password changes.
        //     ChangePhoneScreen(navigateUp = { navigator.navigateUp() })
        // }
    }
}
