package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the url in the app that handles it, the browser for a web link. */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
