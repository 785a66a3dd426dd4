package app.transit.ui2

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Leg line and stop icon of a trip item.
 */
object LegIcons {

    const val IconSize = 16f
    /**
     * With an icon size of 16, the stroke is 2, the small padding is 4, the text spacing is 12 and
     * the dot spacing is 2.
     */
    val StrokeWidth = IconSize / 8f

    val SmallPadding = IconSize / 4f
    val TextSpacing  = SmallPadding * 3f

    val DotSpacing = StrokeWidth

    /**
     * Creates the path effect for a line pattern: none for a solid line, round dots otherwise.
     *
     * @param style Line pattern.
     * @param context The Android context used to convert the stroke width to pixels.
     * @return A dotted path effect, or null for a solid line.
     */
    fun createDashEffect(
        style: LegType,
        context: Context
    ): PathEffect? {
        val ordinal = style.ordinal
        // Ordinal 0 gives a solid line, which needs no path effect. Only ordinal 1 (dotted) is
        // handled after this point. Any other value throws.
        if (ordinal == 0) {
            return null
        }
        if (ordinal != 1) {
            throw NoWhenBranchMatchedException()
        }

        val dotSize        = StrokeWidth * context.resources.displayMetrics.density
        val dotPath        = Path()
        val halfDotRect    = -dotSize / 2f
        val halfDotSize    = dotSize / 2f

        // The oval is centred on the origin, so each dot is drawn centred on the path. A 4 px dot,
        // for example, spans from -2 to 2.
        dotPath.addOval(Rect(halfDotRect, halfDotRect, halfDotSize, halfDotSize), Path.Direction.CounterClockwise)

        // The dot advance is 1.75 times the dot size. For a 4 px dot this is a 7 px step, leaving
        // a 3 px gap. The phase is twice the dot size.
        return PathEffect.stampedPathEffect(
            dotPath,
            1.75f * dotSize,
            dotSize * 2.0f,
            StampedPathEffectStyle.Translate
        )
    }

    /**
     * Draws the leg line and stop icon at the start, with [content] and then [trailing] in a column
     * beside them, inside [padding].
     */
    @Composable
    fun drawLegIcon(
        modifier: Modifier = Modifier,
        icon: StopIcon,
        tint: Color,
        lineStyle: TripItemLineStyle?,
        // Without a secondary style the line continues solid in the tint colour.
        secondaryLineStyle: TripItemLineStyle? = TripItemLineStyle(tint, LegType.SOLID),
        padding: PaddingValues,
        content: @Composable () -> Unit,
        trailing: (@Composable () -> Unit)? = null,
    ) {
        ConstraintLayout(modifier.fillMaxWidth()) {
            val (lineRef, contentRef) = createRefs()
            // The line constraints are rebuilt only when padding or icon change.
            val lineConstraints = remember(padding, icon) { LegLineConstraintsBlock(padding, icon) }
            // The leg line and icon are drawn within the line reference, with the padding's top
            // value passed on as topPadding.
            drawLegIconOverlay(
                Modifier.constrainAs(lineRef, lineConstraints),
                icon,
                tint,
                lineStyle,
                secondaryLineStyle,
                padding.calculateTopPadding()
            )
            // The content constraints depend only on lineRef, so they are rebuilt only when that
            // reference changes.
            val contentConstraints = remember(lineRef) { LegConstraintsBlock(lineRef) }
            Column(Modifier.constrainAs(contentRef, contentConstraints).padding(padding)) {
                content()
                // The trailing slot is optional.
                trailing?.invoke()
            }
        }
    }

    /**
     * Draws the leg line on a canvas and the stop icon below [topPadding].
     */
    @Composable
    fun drawLegIconOverlay(
        modifier: Modifier,
        icon: StopIcon,
        tint: Color,
        lineStyle: TripItemLineStyle?,
        secondaryLineStyle: TripItemLineStyle?,
        topPadding: Dp,
    ) {
        Box(modifier) {
            // The context is needed so the dotted pattern can convert the stroke width into
            // pixels.
            val context = LocalContext.current

            // Draw line style paths
            Canvas(
                Modifier.matchParentSize(),
                LegLineDrawBlock(topPadding, icon, lineStyle, secondaryLineStyle, tint, context)
            )

            // Draw main icon if available
            val iconResource = icon.resource()
            // Stops without an icon resource draw only the line. The icon sits SmallPadding below
            // topPadding.
            if (iconResource != null) {
                Icon(
                    painter = iconResource.painter(),
                    contentDescription = null,
                    modifier = Modifier.padding(top = topPadding + SmallPadding.dp).size(icon.size),
                    tint = tint
                )
            }
        }
    }
}
