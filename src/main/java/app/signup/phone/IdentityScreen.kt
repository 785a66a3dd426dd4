/*
 * Runs the partner sign-in form with screen-local loading and error state. It calls the auth API
 * from a coroutine tied to the screen's composition and routes the answer to the given callbacks.
 * Each submit clears the previous error and sets loading before the request starts.
 */
package app.signup.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.auth.api.AuthApi
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.meep.domain.models.user.UserLoginInfo
import app.meep.identity.IdentityDocumentForm
import app.nav.screens.BackUpReference
import app.signin.SignInState
import app.snackbar.rememberSnackbarHostState
import app.tracking.events.LoyaltyLink
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import scaffold.ScreenScaffold

/**
 * Written from AuthNavGraph's `Route2.SignInAlsaPlus` destination: the partner (loyalty) account's sign-in by identity document
 * and password (`AuthApi.verifyOperation`, Login). Known, its details go on to the account's creation ([onProfileCreation]);
 * refused, the answer's message shows under the document; "later" leaves without a card ([onNoCardExit]); close leaves the
 * sign-in ([backUp]), back goes up ([navigateUp]).
 */
@Composable
fun IdentityScreen(
    backUp: BackUpReference,
    navigateUp: () -> Unit,
    onProfileCreation: (UserLoginInfo) -> Unit,
    onNoCardExit: () -> Unit,
) {
    val authApi: AuthApi = koinInject()
    val scope = rememberCoroutineScope()
    // Plain remember, not a saver, so the loading flag and the error are lost if the screen is
    // recreated.
    var state by remember { mutableStateOf(SignInState()) }
    var error by remember { mutableStateOf<String?>(null) }
    // Read here because stringResource can only be called during composition, not inside the
    // launched coroutine.
    val refused = stringResource(R.string.default_error_identity_validation)
    ScreenScaffold(
        title = stringResource(R.string.identity_document_title),
        onBackClick = navigateUp,
        onCloseClick = backUp::up,
        snackbarHostState = rememberSnackbarHostState(),
        analyticsScreen = LoyaltyLink,
    ) {
        IdentityDocumentForm(
            state = state,
            documentNumber = error.orEmpty(),
            onSubmit = { number, password ->
                error = null
                state = state.copy(isLoading = true)
                scope.launch {
                    // Loading is cleared once the call returns, whatever the outcome. The
                    // coroutine is cancelled if the screen leaves composition.
                    val result = authApi.verifyOperation(number, password, OperationType.Login)
                    state = state.copy(isLoading = false)
                    // A Success hands the returned login info on. A Failure shows the API error's
                    // own message, or the generic refused text for any other error type or a
                    // missing message. Loading changes nothing.
                    when (result) {
                        is Resource.Success -> onProfileCreation(result.data)
                        is Resource.Failure -> error = (result.error as? Error.Api)?.message ?: refused
                        is Resource.Loading -> Unit
                    }
                }
            },
            onCancel = onNoCardExit,
        )
    }
}
