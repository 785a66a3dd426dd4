/*
 * Draws the card body for a Column slot: a centred title and subtitle, then a divider, a
 * full-width button that runs pickAction, another divider and a full-width button that runs
 * cancelAction. The class is itself the composable lambda, so an instance goes where a ColumnScope
 * content block is expected, and both click handlers are fixed when it is built.
 */
package app.imagepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.ui.buttons.button
import components.SectionDivider
import app.ui.BodyText
import app.ui.TitleText
import app.theme.AppTheme

internal class AppCardContent(
    private val pickAction: PickImageOnClick,
    private val cancelAction: ChooseImageOnClick
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Built once and shared by both buttons so they stretch to the same full width.
        val buttonModifier = Modifier.fillMaxWidth()

        // The outer column separates the text group from the button group by spacing.m and pads
        // top by m and bottom by l, while each inner group spaces its own items by spacing.s.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.m, bottom = AppTheme.spacing.l),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TitleText(stringResource(R.string.app_card_title))

                BodyText(stringResource(R.string.app_card_subtitle))
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.s),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SectionDivider()

                button(
                    modifier = buttonModifier,
                    text = stringResource(R.string.app_card_pick),
                    onClick = pickAction,
                )

                SectionDivider()

                button(
                    modifier = buttonModifier,
                    text = stringResource(R.string.app_card_cancel),
                    onClick = cancelAction,
                )
            }
        }
    }
}
