/*
 * Shows a two-button confirmation dialog for deleting the account and runs the deletion when the
 * user confirms. The confirm handler launches on the view model's IO scope, sets Loading, calls
 * the injected use case, then sets Idle and emits a one-shot command carrying the outcome.
 * Commands come back through bindCommands, where each outcome is recorded in analytics and then
 * forwarded to the caller's optional callbacks. Cancel and dismiss both navigate up without
 * touching the view model.
 */
package account

import app.meep.format.rememberTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog3.AlertDialogSize
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.bindCommands
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.tracking.events.DeleteAccount
import app.tracking.events.ProfileDeleteCancel
import app.tracking.events.ProfileDeleteConfirm
import app.tracking.events.ProfileDeleteError
import app.tracking.events.ProfileDeleteSuccess
import app.settings.AppConfiguration
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
private fun DeleteAccountContent(
    accountKey: String?,
    navigateUp: () -> Unit,
    onDeleteAccountFailed: ((Error) -> Unit)?,
    onDeleteAccountSuccess: (() -> Unit)?
) {
    val viewModel: DeleteAccountViewModel = koinViewModel()
    val state by viewModel.state.collectAsStateWithLifecycle()
    val analytics = rememberTracker(DeleteAccount.instance)

    // Both outcomes record their analytics event before the caller's callback runs, and a null
    // callback is simply skipped.
    bindCommands(viewModel) { action ->
        when (action) {
            is ActionState.DeleteAccountSuccess -> {
                analytics.trackSimpleEvent(ProfileDeleteSuccess.instance)
                onDeleteAccountSuccess?.invoke()
            }

            is ActionState.DeleteAccountFailed -> {
                analytics.trackSimpleEvent(ProfileDeleteError.instance)
                onDeleteAccountFailed?.invoke(action.error)
            }
        }
    }

    // The primary button is Cancel and the secondary button is Confirm, so only the secondary
    // click starts the deletion.
    TwoButtonAlertDialog(
        message = stringResource(id = R.string.bs_account_delete_body_message),
        size = AlertDialogSize.SMALL,
        primaryText = stringResource(id = R.string.bs_account_delete_button_cancel),
        secondaryText = stringResource(id = R.string.bs_account_delete_button_confirm),
        onDismiss = navigateUp,
        onPrimaryButtonClick = {
            analytics.trackEvent(ProfileDeleteCancel)
            navigateUp()
        },
        onSecondaryButtonClick = {
            analytics.trackEvent(ProfileDeleteConfirm)

            viewModel.ioCoroutineScope.launch {
                // Loading is set before the call, and both success and failure put the state back
                // to Idle before the outcome command is emitted.
                viewModel.emitState(
                    DeleteAccountState.Loading
                )

                // A null accountKey becomes an empty string, so the use case is called even
                // without a key; a Loading result emits nothing and leaves the state at Loading.
                when (val result = viewModel.useCase(accountKey.orEmpty())) {
                    is Resource.Success -> {
                        viewModel.emitState(
                            DeleteAccountState.Idle
                        )

                        viewModel.emitCommand(
                            ActionState.DeleteAccountSuccess
                        )
                    }

                    is Resource.Failure -> {
                        viewModel.emitState(
                            DeleteAccountState.Idle
                        )

                        viewModel.emitCommand(
                            ActionState.DeleteAccountFailed(result.error)
                        )
                    }

                    is Resource.Loading -> Unit
                }
            }
        }
    )
}

@Composable
fun DeleteAccountScreen(
    accountKey: String?,
    navigateUp: () -> Unit,
    onDeleteAccountFailed: (Error) -> Unit,
    onDeleteAccountSuccess: () -> Unit,
    openContactForm: () -> Unit,
) {
    koinInject<AppConfiguration>()

    // The non-null callbacks from this entry point are passed where the content accepts nullable
    // ones.
    DeleteAccountContent(
        accountKey,
        navigateUp,
        onDeleteAccountFailed,
        onDeleteAccountSuccess
    )
}
