package lordetra

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.meep.domain.models.MeepResource.Item.Single.VehicleSharing.BicycleSharing
import app.theme.AppTheme
import app.ui.StringText

// region STATIONS

internal val stationItemContent: @Composable (BicycleSharing) -> Unit = { station ->
    StringText(
        text = station.name,
        modifier = Modifier
            .padding(
                horizontal = AppTheme.LocalAppSpacing.current.s,
                vertical = AppTheme.LocalAppSpacing.current.xs
            ),
        color = AppTheme.LocalAppColors.current.textProminent
    )
}

// endregion

// region PARKING

internal val parkBikeContent: @Composable () -> Unit = {
    StringText(
        text = stringResource(R.string.parking_description),
        modifier = Modifier
            .padding(
                horizontal = AppTheme.LocalAppSpacing.current.s,
                vertical = AppTheme.LocalAppSpacing.current.xs
            ),
        color = AppTheme.LocalAppColors.current.textProminent
    )
}

// endregion
