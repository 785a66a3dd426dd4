/*
 * Keeps the snackbar host and the navigation actions so that ProfileScreen can be rendered later
 * from a stored no-argument composable. Every invoke calls it with the same captured values.
 */
package errors

import app.nav.screens.DeleteAccountAction
import app.nav.screens.NavigateToProfileForm
import app.nav.screens.UpReference
import app.snackbar.SnackbarsHostState
import profilenav.NavigateChangePasswordAction
import profilenav.NavigateChangePhoneAction
import androidx.compose.runtime.Composable

/**
 * Wraps ProfileScreen as a no-argument composable so it can be passed where a @Composable () -> Unit content
 * lambda is expected.
 */
@Suppress("KotlinFunctionalStyle")
class ScreenStateWrapper(
    private val repository: SnackbarsHostState,
    private val profileStrings: DeleteAccountAction,
    private val profileIcons: NavigateToProfileForm,
    private val profileActions: NavigateChangePasswordAction,
    private val profileCallbacks: NavigateChangePhoneAction,
    private val profileColors: UpReference,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must match ProfileScreen's
        // parameter order.
        ProfileScreen(
            repository,
            profileStrings,
            profileIcons,
            profileActions,
            profileCallbacks,
            profileColors
        )
    }
}
