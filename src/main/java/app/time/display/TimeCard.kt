/*
 * Draws a two-row time card: the time text, optionally led by an animated live icon, and below it
 * a subtitle row with an optional icon. TimeCardContent does the layout, and TimeCardWithDefaults
 * fills in a minutes subtitle and the theme's clock icon. Spacing and colors come from the app
 * theme's composition locals.
 */
package app.time.display

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import animation.DrawableAnimationCallback
import app.meep.R
import app.theme.LocalAppColors
import app.theme.LocalAppIcons
import app.theme.LocalAppSpacing
import app.ui.LabelText
import app.ui.TertiaryText
import icons.IconResource

object TimeCard {

    @Composable
    fun TimeCardContent(
        modifier: Modifier,
        timeText: String,
        showAnimatedIcon: Boolean = false,
        subtitle: String?,
        icon: IconResource? = null,
        contentDescription: String? = null,
        onClick: (() -> Unit)? = null,
    ) {
        val spacing = LocalAppSpacing.current
        val colors = LocalAppColors.current
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(spacing.xxs),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.xxxs),
            ) {
                // LaunchedEffect(null) and the AndroidView factory each run once while this branch
                // stays in composition, so both act on the drawable from that first pass.
                if (showAnimatedIcon) {
                    // create can return null; the safe call below then does nothing and the
                    // ImageView shows no image.
                    val drawable = AnimatedVectorDrawableCompat.create(
                        LocalContext.current,
                        R.drawable.ic_animationed_live
                    )
                    LaunchedEffect(null) {
                        drawable?.apply {
                            start()
                            // Registered after start, with the drawable passed in so the callback
                            // can act on it.
                            registerAnimationCallback(DrawableAnimationCallback(this))
                        }
                    }
                    // A 16dp box with 3.5dp padding on each side leaves 9dp for the icon.
                    AndroidView(
                        factory = { ImageView(it).apply { setImageDrawable(drawable) } },
                        modifier = Modifier
                            .size(16.dp)
                            .padding(3.5.dp),
                    )
                }
                TertiaryText(timeText, color = colors.textProminent)
            }
            // A null, empty or blank subtitle drops the whole second row, icon included, so an
            // icon never shows without a subtitle.
            if (!subtitle.isNullOrBlank()) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(spacing.xxs),
                ) {
                    // Without an icon, the label sits alone in the row.
                    icon?.let {
                        Icon(
                            painter = it.painter(),
                            contentDescription = contentDescription,
                            modifier = Modifier.size(16.dp),
                            tint = colors.contentBase
                        )
                    }
                    LabelText(
                        text = subtitle,
                        color = colors.textBase,
                    )
                }
            }
        }
    }

    @Composable
    fun TimeCardWithDefaults(
        modifier: Modifier = Modifier,
        timeText: String,
    ) {
        // showAnimatedIcon stays false, so this card never shows the live animation.
        // contentDescription stays null, so the clock icon is treated as decorative.
        TimeCardContent(
            modifier = modifier,
            timeText = timeText,
            subtitle = stringResource(R.string.minutes_format),
            icon = LocalAppIcons.current.clock,
        )
    }
}
