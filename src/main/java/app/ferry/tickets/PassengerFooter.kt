/*
 * Lays out the passenger information block as one column: a 200dp passengers illustration from the
 * theme, centred; the toggle title, centred and in the prominent text colour; a BackgroundBox; and
 * the full-width regulations text. Theme spacers of l, s, xs and xs height separate these
 * elements. The caller's modifier is applied only to the outer column, so sizing, scrolling or
 * background supplied by a caller such as PassengerSectionComposables wraps the whole block.
 */
package app.ferry.tickets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.theme.LocalAppColors
import app.theme.LocalAppIllustrations
import app.theme.LocalAppSpacing
import app.ui.layout.FixedSpacer
import app.ui.layout.BackgroundBox
import app.ui.ResourceText
import app.ui.StringText

@Composable
internal fun PassengerFooter(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        FixedSpacer(height = LocalAppSpacing.current.l)
        // A null content description makes accessibility services treat the illustration as
        // decorative and skip it.
        Image(
            painter = LocalAppIllustrations.current.passengers.painter(),
            contentDescription = null,
            modifier = Modifier
                .height(200.dp)
                .align(Alignment.CenterHorizontally)
        )

        FixedSpacer(height = LocalAppSpacing.current.s)

        ResourceText(
            R.string.ferry_passengers_toggle,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = LocalAppColors.current.textProminent
        )

        FixedSpacer(height = LocalAppSpacing.current.xs)

        BackgroundBox()

        FixedSpacer(height = LocalAppSpacing.current.xs)

        StringText(
            stringResource(R.string.ferry_passenger_regulations),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
