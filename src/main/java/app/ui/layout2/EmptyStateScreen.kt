/*
 * Renders a drawable resource as a small circular red badge, sized by Dimens.spacingLarge and
 * labelled for accessibility with a string resource.
 */
package app.ui.layout2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.meep.R
import app.theme.LocalAppSpacing
import androidx.compose.ui.graphics.Color

@Composable
fun EmptyStateScreen() {
    // Modifier order matters: size fixes a 24dp square, background fills it with a red circle, and
    // padding then insets the drawable so the red shows as a ring around it.
    Image(
        painter = painterResource(R.drawable.error_state_1),
            contentDescription = stringResource(R.string.home_screen_primary),
            modifier = Modifier
                .size(Dimens.spacingLarge)
                .background(Color.Red,
                    CircleShape)
                .padding(LocalAppSpacing.current.xxs)
        )
    }
