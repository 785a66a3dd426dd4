/*
 * Lets non-suspending callers show a message by launching showSnackbarCoroutine in the app scope.
 */
package app.bottomnav

import kotlinx.coroutines.launch
import app.startup.AccountViewModel

class ShowMessageLambda(private val appState: AccountViewModel) :
    (String) -> Unit {
    override fun invoke(message: String) {
        appState.appScope.launch {
            appState.showSnackbarCoroutine(message)
        }
    }
}
