/*
 * Draws a 40 dp round bubble inside a BubbleBadge wrapper that is styled by the bubble type. A
 * local icon resource takes priority and is drawn tinted on a circle filled with the given color.
 * Without one, the round logo URL chosen from the icon list is loaded remotely, in grayscale if
 * asked.
 */
package app.ui.routecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.meep.common.models.cards.BubbleType
import app.meep.domain.models.image.Icon
import app.meep.icons.findLogoRoundIcon
import app.ui.bubble.BubbleBadge
import icons.IconResource
import app.image.RemoteImage
import app.imagefilter.GrayscaleTransformation
import app.theme.LocalAppColors

@Composable
internal fun Bubble(
  modifier: Modifier = Modifier,
  icon: List<Icon>,
  iconResource: IconResource?,
  color: Color,
  type: BubbleType = BubbleType.NONE,
  isGrayscale: Boolean = false,
) {
  // The logo URL is looked up on every call, even when the local resource branch below never uses
  // it.
  val logo = icon.findLogoRoundIcon().url
  BubbleBadge.BubbleBadgeContent(
      modifier = modifier,
      bubbleType = type,
  ) {
    if (iconResource != null) {
      Column(
          modifier = Modifier
              .size(40.dp)
              .clip(CircleShape)
              .background(color),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The glyph is half the circle's size (20 dp in 40 dp) and uses the inverse content color
        // so it stands out against the filled background.
        MaterialIcon(
            tint = LocalAppColors.current.contentInverse,
            painter = iconResource.painter(),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
      }
    } else {
      // isGrayscale only affects this remote branch. When it is false, listOfNotNull leaves the
      // transformation list empty.
      RemoteImage(
          url = logo,
          contentDescription = null,
          modifier = Modifier
              .size(40.dp),
          circleCrop = true,
          transformations = listOfNotNull(
              if (isGrayscale) GrayscaleTransformation() else null,
          ),
      )
    }
  }
}
