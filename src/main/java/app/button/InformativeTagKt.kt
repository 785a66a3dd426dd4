/*
 * Draws a rounded, outlined label whose colors are picked from the given Tag: a faint tinted fill
 * and a 1dp border from one tag color, an optional 16dp icon, and headline text. Fill and border
 * colors come from LocalAppColors.current, while icon and text colors come from getColors().
 * Padding and the gap between icon and text come from getSpacing(). TagFromModel unpacks an
 * InformativeTagModel and passes its fields on to InformativeTag.
 */
package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import icons.IconResource
import app.theme.LocalAppColors
import app.theme.getColors
import app.theme.getSpacing
import app.ui.HeadlineText

@Composable
public fun InformativeTag(modifier: Modifier = Modifier, text: String, icon: IconResource? = null, tag: Tag) {
    // Fill and border share one color per tag; Default and Disabled both use strokeVariant, so
    // only icon and text colors tell them apart.
    val tagColor = when (tag) {
        Tag.Default -> LocalAppColors.current.strokeVariant
        Tag.Warning -> LocalAppColors.current.warning
        Tag.Info -> LocalAppColors.current.info
        Tag.Error -> LocalAppColors.current.error
        Tag.Success -> LocalAppColors.current.success
        Tag.Disabled -> LocalAppColors.current.strokeVariant
    }
    // Faint tint of the tag color behind the content
    val backgroundColor = tagColor.copy(alpha = 0.05f)
    // This mapping repeats tagColor case by case, so editing only one of them makes the fill and
    // border colors differ.
    val border = BorderStroke(
        1.dp,
        when (tag) {
            Tag.Default -> LocalAppColors.current.strokeVariant
            Tag.Warning -> LocalAppColors.current.warning
            Tag.Info -> LocalAppColors.current.info
            Tag.Error -> LocalAppColors.current.error
            Tag.Success -> LocalAppColors.current.success
            Tag.Disabled -> LocalAppColors.current.strokeVariant
        }
    )
    // The background and border share the same 16dp shape, and padding comes after both, so it
    // insets only the content.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .border(border, RoundedCornerShape(16.dp))
            .padding(vertical = getSpacing().vertical, horizontal = getSpacing().horizontal),
        horizontalArrangement = Arrangement.spacedBy(getSpacing().horizontal),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the row holds only the text, so no spacedBy gap is added.
        if (icon != null) {
            // This shadows the modifier parameter, so the caller's modifier applies to the Row
            // only and never to the icon.
            val modifier = Modifier.size(16.dp)
            Icon(
                icon.painter(),
                null,
                modifier,
                tint = when (tag) {
                    Tag.Default -> getColors().contentProminent
                    Tag.Warning -> getColors().warning
                    Tag.Info -> getColors().info
                    Tag.Error -> getColors().error
                    Tag.Success -> getColors().success
                    Tag.Disabled -> getColors().contentDisabled
                }
            )
        }
        // Warning, Info, Error and Success use the same named color as the icon, while Default and
        // Disabled use text-specific colors.
        val textColor = when (tag) {
            Tag.Default -> getColors().textProminent
            Tag.Warning -> getColors().warning
            Tag.Info -> getColors().info
            Tag.Error -> getColors().error
            Tag.Success -> getColors().success
            Tag.Disabled -> getColors().textDisabled
        }
        HeadlineText(text, color = textColor)
    }
}

@Composable
public fun TagFromModel(modifier: Modifier = Modifier, data: InformativeTagModel) {
    // The model's color field is the Tag that selects every color above.
    InformativeTag(modifier, data.text, data.icon, data.color)
}
