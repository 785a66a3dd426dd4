/*
 * Renders one annotated text, at most two lines, padded by the theme's ll spacing: the localized
 * address title in the primary color, then the selected place's address in the strong content
 * color, with contentBase passed as the overall color.
 */
package app.compose.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.campaign.viewmodel.PlaceSelectorState
import app.meep.R
import app.ui.AnnotatedText
import app.theme.AppTheme

@Composable
internal fun PlaceAddressCardContent(placeSelectorState: PlaceSelectorState) {
    AnnotatedText(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = AppTheme.colors.materialColors.primary)) {
                append(stringResource(R.string.address_title))
                // The separating space belongs to the primary-colored span, not to the address
                // span.
                append(" ")
            }
            withStyle(SpanStyle(color = AppTheme.colors.contentStrong)) {
                append(placeSelectorState.place?.address)
            }
        },
        modifier = Modifier.padding(AppTheme.spacing.ll),
        color = AppTheme.colors.contentBase,
        maxLines = 2,
    )
}
