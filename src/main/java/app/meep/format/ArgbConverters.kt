/*
 * Converts colors between hex strings, ARGB ints and Compose colors, picks black or white text for
 * a background, and resolves theme color attributes with a logged fallback.
 */
package app.meep.format

import app.meep.R
import android.content.Context
import android.graphics.Color

import app.meep.domain.models.image.HexColor

import com.google.android.material.color.MaterialColors
import com.google.android.material.resources.MaterialAttributes
import app.logging.AppLogger
import androidx.core.content.ContextCompat

object ArgbConverters {

    val HexColor.asColorInt: Int
        get() = android.graphics.Color.parseColor(this.color)

    val Int.asContrastingTextColor: androidx.compose.ui.graphics.Color
        get() {
            // Weighted luminance in 0..1; e.g. pure red gives 0.299, so 1 - 0.299 = 0.701 is not
            // below 0.45 and white text is chosen.
            val contrast = (Color.red(this) * 0.299 + Color.green(this) * 0.587 + Color.blue(this) * 0.114) / 255
            return if (1 - contrast < 0.45) {
                androidx.compose.ui.graphics.Color.Black
            } else {
                androidx.compose.ui.graphics.Color.White
            }
        }

    fun Context.getThemePrimaryColor(): Int {
        return resolveThemeColor(attrId = R.attr.colorPrimary)
    }

    fun Context.resolveThemeColor(attrId: Int): Int {
        return try {
            val typedValue = MaterialAttributes.resolveTypedValueOrThrow(this, attrId, this.javaClass.simpleName)

            val resourceId = typedValue.resourceId
            // A nonzero resource id means the attribute references a color resource to look up;
            // otherwise data holds the color int itself.
            if (resourceId != 0) {
                ContextCompat.getColor(this, resourceId)
            } else {
                typedValue.data
            }
        } catch (ex: IllegalArgumentException) {
            AppLogger.instance.logThrowable(ex)
            // On failure, retries through MaterialColors with the app fallback color as default.
            MaterialColors.getColor(
                this,
                attrId,
                ContextCompat.getColor(this, R.color.theme_color_fallback)
            )
        }
    }

    fun HexColor.asColor(): androidx.compose.ui.graphics.Color =
        androidx.compose.ui.graphics.Color(Color.parseColor(this.color))
}
