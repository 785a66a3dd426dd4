/*
 * Holds two composable lambdas for use as slot content. One draws a red rounded panel with a
 * delete icon at its end. The other draws a row with the add-vehicle label and an edit icon. Each
 * ignores its RowScope or ColumnScope receiver argument, so it fits a slot typed for that scope.
 */
package app.parking.vehicles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.R
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText
import icons.Icons

/**
 * The 0.5 dp padding comes before the background, so a thin gap is left around the red shape; the
 * medium padding after it keeps the icon off the edge.
 */
internal val swipeDismissLambda = @Composable { _: RowScope ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(0.5.dp)
            .background(Color.Red, RoundedCornerShape(16.dp))
            .padding(LocalAppSpacing.current.medium),
    ) {
        // CenterEnd puts the icon at the trailing edge, centred vertically; the null description
        // marks it as decorative for accessibility.
        Icon(
            Icons.delete.painter(),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd),
            tint = Color.White,
        )
    }
}

internal val appCardLambda = @Composable { _: ColumnScope ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = LocalAppSpacing.current.large)
            .padding(LocalAppSpacing.current.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StringText(
            text = stringResource(id = R.string.label_add_vehicle),
            color = LocalAppColors.current.textProminent,
        )
        // With SpaceBetween this icon sits at the row's end, opposite the label, at a fixed 24 dp.
        Icon(
            painter = Icons.edit.painter(),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            tint = LocalAppColors.current.materialColors.primary,
        )
    }
}
