/*
 * Resolves a URL against the current features with the deep link resolver, which gets
 * ShowMessageLambda for messages. A non-null command is navigated to with PopUpOption.NONE, and a
 * null result does nothing.
 */
package app.bottomnav

import androidx.compose.runtime.State
import app.meep.deeplink.PopUpOption
import app.startup.AccountViewModel
import features.Feature

suspend fun AccountViewModel.processMessageCoroutine(url: String, features: State<List<Feature>>) {

    val navCommand = deepLinkResolver.resolve(url, features.value, ShowMessageLambda(this))
    navCommand?.let {
        this.bottomNavCommandHandler.navigateWithRequest(it, PopUpOption.NONE)
    }
}
