/*
 * Holds a context and launches each third-party app action with it. AppScreen passes one to the
 * home graph.
 */
package app.bottomnav

import android.content.Context
import app.launcher.ThirdPartyAppLauncher

class StoreContextLambda(private val context: Context) :
    (ThirdPartyAppLauncher.LaunchAction) -> Unit {

    override fun invoke(it: ThirdPartyAppLauncher.LaunchAction) {

        it.launch(context)
    }
}
