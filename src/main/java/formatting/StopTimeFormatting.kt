package formatting

import androidx.compose.ui.graphics.Color
import app.meep.domain.models.image.HexColor
import app.util2.toColor
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** A departure's time as the device's short time (written from its caller, selvoro.StopTimeRow). */
fun OffsetDateTime.formatTime(): String? = format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

/** A line's colour for Compose (written from its caller, selvoro.StopTimeRow). */
fun parseColor(color: HexColor): Color = color.toColor()
