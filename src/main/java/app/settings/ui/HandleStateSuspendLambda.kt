package app.settings.ui

import android.content.Context
import app.meep.R
import app.settings.ui.ChangePasswordViewModel.ChangePasswordEffect
import app.tracking.events.SaveError
import app.tracking.events.SaveSuccess
import app.tracking.events.Tracker
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import profilenav.LogoutAndNavigateAction

/**
 * HandleStateSuspendLambda: handles a ChangePasswordEffect. On success it tracks the event and runs
 * the action; on error it tracks the event and shows an error message in the snackbar.
 */
suspend inline fun HandleStateSuspendLambda(currentState : ChangePasswordEffect,emitter : Tracker,action : LogoutAndNavigateAction, scope : CoroutineScope,toaster : SnackbarsHostState, context : Context){

    // The when covers only the success and error effects, so any other effect does nothing.
    when(currentState){
        is ChangePasswordEffect.Success-> {

            // Tracking comes before action, so the success event is recorded even if action moves
            // away from this screen.
            emitter.trackSimpleEvent(SaveSuccess)
            action.invoke()

        }
        is ChangePasswordEffect.Error -> {
            emitter.trackSimpleEvent(SaveError)
            // Showing the snackbar is launched on scope, so this function does not wait for it to
            // finish.
            scope.launch {
                val message = context.getString(R.string.error_getting_user_details)
                toaster.showError(message)
            }
        }
    }
}
