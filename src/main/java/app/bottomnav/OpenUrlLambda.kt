/*
 * Opens a URL for a non-suspending caller by launching processMessageCoroutine in the app scope.
 * The features State is passed whole, so its value is read when the coroutine runs.
 */
package app.bottomnav

import androidx.compose.runtime.State
import kotlinx.coroutines.launch
import app.startup.AccountViewModel
import features.Feature

class OpenUrlLambda(private val appState: AccountViewModel, private val features: State<List<Feature>>) :
    (String) -> Unit {
    override fun invoke(url: String) {
        appState.appScope.launch {
            appState.processMessageCoroutine(url, features)
        }
    }
}
