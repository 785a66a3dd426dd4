package app.timing

import android.content.Context
import app.meep.R

/**
 * The settings of the app's push notifications: the channel they are posted on and the vibration pattern.
 */
class Durations
{
    /** The channel of the app's push notifications: one channel, named after the app. */
    fun getNotificationChannelId(context: Context): String = context.packageName

    fun getNotificationChannelName(context: Context): String = context.getString(R.string.app_name)

    fun getNotificationChannelDescription(context: Context): String = context.getString(R.string.app_name)

    companion object {
    // JvmField exposes the array as a plain static field; it is mutable and shared.
    @JvmField
    val DEFAULT_DURATIONS_MS: LongArray = longArrayOf(1000, 1000, 1000, 1000, 1000)
    }
}
