/*
 * Holds a composable lambda that shows the choose-time string as a prominent headline, used as the
 * time dialog's title.
 */
package timerange

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.LocalAppColors
import app.ui.HeadlineText

object PickerComposables {

    val ComposableTitle = @Composable {
        HeadlineText(
            stringResource(R.string.choose_time),
            color = LocalAppColors.current.textProminent
        )
    }
}
