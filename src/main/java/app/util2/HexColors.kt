package app.util2

import android.graphics.Color
import app.logging.AppLogger
import app.meep.domain.models.image.HexColor

fun HexColor.parseHexColor(): Int {
    return try {
        // Any value parseColor rejects is logged and rendered as fully transparent instead of
        // throwing.
        Color.parseColor(this.color)
    } catch (ex : Exception) {
        AppLogger.instance.logThrowable(ex)
        Color.TRANSPARENT
    }
}
