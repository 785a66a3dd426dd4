/*
 * Holds a composable lambda that shows the choose-date string as a headline in the theme's
 * prominent text colour.
 */
package timerange

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.LocalAppColors
import app.ui.HeadlineText

object ActionComposables {

    val ComposableAction = @Composable {
        HeadlineText(
            stringResource(R.string.choose_date),
            color = LocalAppColors.current.textProminent
        )
    }
}
