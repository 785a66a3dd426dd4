/*
 * Draws a clickable card row with an optional leading icon, a title above an optional subtitle and
 * a trailing icon, with sizes, colours and icons read from the theme's composition locals. A
 * granularity-name helper and a C1_2 implementation sit beside it, and none of the three calls
 * another.
 */
package app.contact.cards

import app.measurement.C1_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.LocalAppColors
import app.theme.AppTheme.LocalAppIcons
import app.theme.AppTheme.LocalAppSpacing
import app.ui.LabelText
import app.ui.StringText
import ui.AppCard
import app.ui.layout.FixedSpacer
import app.ui.layout.ModifiedSpacer
import com.google.android.gms.internal.measurement.U4_2
import com.google.android.gms.internal.measurement.V4_2

@Composable
fun showAppCard(
    icon: Painter?,
    title: String,
    subtitle: String?,
    onClick: () -> Unit
) {
    AppCard(
        onClick = onClick
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(LocalAppSpacing.current.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null icon draws nothing here, yet the spacer below is still added, so the text
            // then starts one medium gap in from the padding.
            icon?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = LocalAppColors.current.iconTint,
                )
            }

            ModifiedSpacer(LocalAppSpacing.current.medium)

            // weight(1f) gives the text column the width left after the 24 dp icons and the
            // spacer, so the trailing icon stays at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                StringText(
                    title,
                    color = LocalAppColors.current.materialColors.onSurface
                )
                if (subtitle != null) {
                    // The small gap is only added together with a subtitle, so a title-only card
                    // has no space below the title.
                    FixedSpacer(LocalAppSpacing.current.small)
                    LabelText(
                        text = subtitle
                    )
                }
            }
            Icon(
                painter = LocalAppIcons.current.trailingIcon.painter(),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.materialColors.primary,
            )
        }
    }
}


/**
 * Maps 0, 1 and 2 to names: for example, 2 gives "GRANULARITY_FINE". Any other value throws
 * IllegalArgumentException with no message.
 */
fun granularityName(i: Int): String {
    return when (i) {
        0 -> "GRANULARITY_PERMISSION_LEVEL"
        1 -> "GRANULARITY_COARSE"
        2 -> "GRANULARITY_FINE"
        else -> throw IllegalArgumentException()
    }
}

// Supplies the value held by the measurement library's stored holder.
class MeasurementSupplier : C1_2<Any> {
    override fun zza(): Any {
        return (V4_2.p.get() as U4_2).zzc()
    }
}
