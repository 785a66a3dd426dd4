/*
 * Opens a URL in a custom tab with a toolbar in the theme primary color; if that throws, retries
 * with a plain ACTION_VIEW intent, logging each failure without rethrowing.
 */
package app.meep.format

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import browser.TabsIntent
import app.meep.format.ArgbConverters.getThemePrimaryColor
import app.logging.AppLogger

fun Context.openUrlInCustomTab(url: String) {
    try {
        val builder = TabsIntent.Builder()
        // set toolbar color before invoking build()
        val color = this.getThemePrimaryColor() or 0xFF000000L.toInt()
        // The color above was ORed with 0xFF000000, forcing full alpha so the toolbar is opaque.
        val extras = Bundle().apply {
            putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        }
        builder.colorExtras = extras
        val customTabsIntent = builder.build()
        customTabsIntent.intent.data = Uri.parse(url)
        this.startActivity(customTabsIntent.intent, customTabsIntent.options)
    } catch (ex: Throwable) {
        // desperation attempt to open up url
        AppLogger.instance.logThrowable(ex)
        // A second failure, such as no activity handling the URL, is only logged.
        try {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            this.startActivity(i)
        } catch (ey: Throwable) {
            AppLogger.instance.logThrowable(ey)
        }
    }
}
