package app.meep.format

import android.content.Context

/**
 * Looks up a string resource by its name.
 */
fun Context.getStringResourceByName(key: String?): String? {
    // getIdentifier returns 0 when no string resource has that name, and this then returns null.
    val resId: Int = this.resources.getIdentifier(key, "string", this.packageName)
    return if (resId != 0) {
        this.getString(resId)
    } else {
        null
    }
}
