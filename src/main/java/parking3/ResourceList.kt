/*
 * Shows a horizontal lazy row with one remote icon per inner resource, each given its
 * spacesAvailable count as text, followed by an optional label giving the total number of spots.
 */
package parking3

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.parking.InnerResource
import app.image.RemoteImage
import app.ui.layout.ModifiedSpacer
import app.theme.LocalAppSpacing
import app.ui.LabelText

@Composable
fun ResourceList(resource: List<InnerResource>, countSpots: Int?) {
    LazyRow(
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(resource) { resource ->
            val spacing = LocalAppSpacing.current
            RemoteImage(
                url = resource.resourceIcons,
                resource.spacesAvailable.toString(),
                modifier = Modifier.width(spacing.m)
            )
            // Every icon is followed by an xxs spacer, including the last one before the label.
            ModifiedSpacer(spacing.xxs, modifier = null)
        }
        // The label item comes after all resource items and is left out only when countSpots is
        // null. A count of zero still shows, as 0 followed by the available text.
        if (countSpots != null) {
            item { LabelText(text = "${countSpots} ${stringResource(R.string.vp_available)}") }
        }
    }
}
