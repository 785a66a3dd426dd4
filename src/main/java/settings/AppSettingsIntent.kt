package settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The intent that opens this app's page in the system settings, where its permissions can be granted.
 */
fun Context.appSettingsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
