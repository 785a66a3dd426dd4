/*
 * Composable row for one resource in a list: a 40 dp image on the left, a middle column with the
 * title, an optional subtitle and a row of tags, and optional trailing text on the right. The
 * whole row is the click target. The selected flag only changes how the title is styled.
 */
package listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.InformativeTag
import app.button.InformativeTagModel
import app.image.RemoteImage
import app.theme.LocalAppSpacing
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.TitleText

/**
 * One resource of a sheet's list (a station's bike): its image (the placeholder while it loads), its title, an optional
 * subtitle and trailing text, its tags; a tap selects it.
 */
@Composable
fun ResourceListItem(
    title: String,
    subtitle: String?,
    imageUrl: String?,
    contentDescription: String?,
    placeholder: Int,
    trailingText: String?,
    tags: List<InformativeTagModel>,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(imageUrl, contentDescription, Modifier.size(40.dp), placeholder = placeholder)
        // weight(1f) gives the column the width left after the image and trailing text, keeping
        // the trailing text at the row's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.extraSmall)) {
            if (selected) TitleText(title) else BodyText(title)
            // A null subtitle adds no line, so no extra spacing is reserved for it.
            subtitle?.let { CaptionText(it) }
            Row(horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small)) {
                tags.forEach { InformativeTag(text = it.text, icon = it.icon, tag = it.color) }
            }
        }
        trailingText?.let { BodyText(it) }
    }
}
