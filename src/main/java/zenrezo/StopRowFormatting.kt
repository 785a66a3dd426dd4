package zenrezo

import androidx.compose.ui.graphics.Color
import app.meep.domain.models.image.HexColor
import app.util2.toColor
import java.time.OffsetDateTime
import formatting.formatTime as shortTime

/** A stop's time as the device's short time (written from its caller, zenrezo's stop rows). */
fun formatTime(time: OffsetDateTime): String = time.shortTime().orEmpty()

/** A line's colour for Compose (written from its caller, zenrezo's stop rows). */
fun HexColor.toComposeColor(): Color = toColor()
