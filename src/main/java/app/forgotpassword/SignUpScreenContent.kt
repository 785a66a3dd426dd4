/*
 * Hosts the forgot-password navigation graph and turns failing error streams into snackbars.
 * SignUpScreen collects three State holders of Resource values, and they are checked on every
 * recomposition. A Failure in any of them passes its SignUpError list to ShowSignUpErrors,
 * together with the scaffold's snackbar host. Navigation starts at "requestUserName", and one
 * controller handles both forward moves and back handling.
 */
package app.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.auth.SignUpError
import app.signin.PasswordChangedNavAction
import app.signin.SupportLinkAction
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker

class SignUpScreenContent(
    private val viewModel: ForgotPasswordViewModel,
    private val navController: NavHostController,
    private val nameErrors: State<Resource<List<SignUpError>, *>?>,
    private val passwordErrors: State<Resource<List<SignUpError>, *>?>,
    private val generalErrors: State<Resource<List<SignUpError>, *>?>,
    private val onSubmit: SupportLinkAction,
    private val eventSink: Tracker,
    private val onBack: () -> Unit,
    private val onNavigate: PasswordChangedNavAction
) {

    @Composable
    operator fun invoke(screenWithToolbarState: SnackbarsHostState) {
        // The navigation host is only set up while the lifecycle is still alive
        if (LocalLifecycleOwner.current.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            NavHost(
                navController = navController,
                startDestination = "requestUserName",
                builder = SignUpNavGraph(
                    viewModel,
                    onSubmit,
                    navController,
                    eventSink,
                    navController,
                    onBack,
                    onNavigate
                )
            )
        }

        val scope = rememberCoroutineScope()
        // Each stream is checked separately, so failures in several streams can each reach
        // ShowSignUpErrors in the same pass. Null (nothing collected yet) and any non-Failure
        // value show nothing.
        when (nameErrors.value) {
            is Resource.Failure -> {
                // The explicit cast is needed because State.value is an interface property, so the
                // when subject check gives no smart cast.
                val errors = (nameErrors.value as Resource.Failure<List<SignUpError>>).error
                ShowSignUpErrors(errors, screenWithToolbarState, scope)
            }
            else -> Unit
        }

        when (passwordErrors.value) {
            is Resource.Failure -> {
                val errors = (passwordErrors.value as Resource.Failure<List<SignUpError>>).error
                ShowSignUpErrors(errors, screenWithToolbarState, scope)
            }
            else -> Unit
        }

        when (generalErrors.value) {
            is Resource.Failure -> {
                val errors = (generalErrors.value as Resource.Failure<List<SignUpError>>).error
                ShowSignUpErrors(errors, screenWithToolbarState, scope)
            }
            else -> Unit
        }
    }
}
