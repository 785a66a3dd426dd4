/*
 * Wraps a context as a function that launches any third-party app action with it.
 */
package app.bottomnav

import android.content.Context
import app.launcher.ThirdPartyAppLauncher

class ContextRegisterLambda(private val context: Context) :
    (ThirdPartyAppLauncher.LaunchAction) -> Unit {

    override fun invoke(it: ThirdPartyAppLauncher.LaunchAction) {
        it.launch(context)
    }
}
