/*
 * Holds a reusable content lambda that draws one padded, centered row with a favourite-card label
 * followed by a card-scheme logo.
 */
package app.provisioning.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.LocalAppSpacing
import app.ui.layout.ModifiedSpacer
import app.ui.LabelText

object CardLinkComposables {
    /**
     * The ColumnScope receiver means this lambda can only be placed inside a Column's content
     * block.
     */
    internal val cardLinkContent: @Composable (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier
            .padding(LocalAppSpacing.current.s),
            horizontalArrangement = Arrangement.Center,

        ) {
            LabelText(
                text = stringResource(R.string.your_favourite_card)
            )

            // Puts the theme's smallest horizontal gap between the label and the logo.
            ModifiedSpacer(width = LocalAppSpacing.current.xxxs)

            Image(painter = painterResource(id = app.meep.R.drawable.mastercard_logo), contentDescription = null)
    }
}}
