/*
 * Carries out argument-free routes that are not destinations in the navigation graph, acting
 * through the supplied Context. Help hands its section id to the report callback, and Share opens
 * the system share sheet with a text message. The other subtypes listed are accepted and do
 * nothing.
 */
package app.bottomnav

import android.content.Context
import android.content.Intent
import app.meep.R
import app.meep.deeplink.NavRoute
import app.contextcallback.ContextCallback
import app.settings.AppConfiguration

/**
 * Handles external intents for deeplinks that are NOT internal routes.
 */
class IntentNavigation(
    private val appConfiguration: AppConfiguration,
    private val context: Context,
    private val userReportUI: ContextCallback
) {

    fun navigate(navCommand: NavRoute.SimpleRoute) {
        // Only the help and share routes trigger an action here.
        when (navCommand) {
            is NavRoute.SimpleRoute.Help -> userReportUI.deliver(context, navCommand.sectionId)
            is NavRoute.SimpleRoute.TimeTables -> Unit

            is NavRoute.SimpleRoute.AlsaOnDemandService -> Unit

            is NavRoute.SimpleRoute.Share -> {
                val shareTitle = context.getString(R.string.motion_share_title)
                // The web URL string is inserted into the message template as its format argument.
                val shareText = context.getString(
                    R.string.motion_share_message,
                    context.getString(R.string.motion_web_url)
                )
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareText)
                }
                // Wrapping the send intent in a chooser shows an app picker titled with shareTitle
                // each time.
                val chooseIntent = Intent.createChooser(sendIntent, shareTitle)
                context.startActivity(chooseIntent)
            }

            is NavRoute.SimpleRoute.HolaBarcelonaWebView -> Unit

            is NavRoute.SimpleRoute.GeoActioHome -> Unit

            is NavRoute.SimpleRoute.GeoActioWallet -> Unit
        }
    }
}
