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

/** The colour as a Compose colour; one that can't be parsed is transparent. */
fun HexColor.toColor(): androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color(parseHexColor())
