package app.transit.ui2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import icons.IconResource
import icons.Icons

/**
 * The marker of a stop on a leg's line (written from its callers: [LegIcons], [StopDotCanvas], [StopConstraints],
 * [ItineraryContent]): the origin and destination icons, an outlined circle between legs and a small filled circle
 * for a leg's intermediate stops, which [StopDotCanvas] draws itself (no icon resource).
 */
enum class StopIcon(val size: Dp, private val icon: IconResource?) {
    ORIGIN_ICON(LegIcons.IconSize.dp, Icons.origin),
    DESTINATION_ICON(LegIcons.IconSize.dp, Icons.destination),
    BIG_OUTLINED_CIRCLE(LegIcons.IconSize.dp, Icons.unselectedRadio),
    SMALL_FILLED_CIRCLE((LegIcons.IconSize / 2f).dp, null);

    /** The gap left between the marker and the line on either side of it. */
    val lineGap: Dp get() = LegIcons.DotSpacing.dp

    fun resource(): IconResource? = icon
}

/** The pattern of a leg's line: solid for rides, dotted for walks. */
enum class LegType { SOLID, DOTTED }

// The names the leg rows give the marker and the line pattern.
typealias LegDetailsState = StopIcon
typealias BookingUiState = LegType
typealias LineStyle = LegType
typealias TripItemLineType = LegType
typealias LegLineConstraintsBlock = StopConstraints
typealias LegLineDrawBlock = StopDotCanvas

/** The marker's centre below the row's top padding: the icon sits [LegIcons.SmallPadding] down, [LegIcons.IconSize] high. */
val MarkerTopOffset: Dp = (LegIcons.SmallPadding + LegIcons.IconSize / 2f).dp
val MarkerSpacing: Dp = LegIcons.SmallPadding.dp
val LineStrokeWidth: Dp = LegIcons.StrokeWidth.dp

val TripItemLineStyle.type: LegType get() = pattern

fun linePathEffect(type: LegType, context: Context): PathEffect? = LegIcons.createDashEffect(type, context)

/** [LegIcons.drawLegIcon] under the stop rows' parameter names (zenrezo's stop list). */
@Composable
fun drawLegIcon(
    modifier: Modifier = Modifier,
    icon: StopIcon,
    iconColor: Color,
    lineStyle: TripItemLineStyle?,
    secondIconColor: TripItemLineStyle? = TripItemLineStyle(iconColor, LegType.SOLID),
    contentPadding: PaddingValues,
    firstContent: @Composable () -> Unit,
    secondContent: (@Composable () -> Unit)? = null,
) = LegIcons.drawLegIcon(modifier, icon, iconColor, lineStyle, secondIconColor, contentPadding, firstContent, secondContent)
