package app.bottomnav

import androidx.compose.runtime.State
import kotlinx.coroutines.launch
import app.startup.AccountViewModel

class OpenUrlLambda(private val appState: AccountViewModel, private val features: State<List<Any>>) :
    (String) -> Unit {
    override fun invoke(url: String) {
        // Resolves the URL off the caller's frame; features are read when the coroutine runs, not
        // when the lambda is called.
        appState.scope.launch {
            appState.processMessageCoroutine(url, features)
        }
    }
}
