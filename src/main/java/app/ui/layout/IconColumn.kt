/*
 * Stacks a theme-spaced gap, the app icon and a second gap from the top, centered horizontally,
 * with size and placement left to the caller's modifier.
 */
package app.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.R
import app.theme.LocalAppSpacing

/**
 * Vertical layout showing the app icon between two spacers.
 */
@Composable
fun IconColumn(
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        FixedSpacer(LocalAppSpacing.current.xs)
        // The empty clearAndSetSemantics block and null contentDescription hide the icon from
        // accessibility services, so screen readers skip it.
        Image(
            modifier = Modifier.clearAndSetSemantics {},
            painter = painterResource(R.drawable.motherroom_ico_nofond),
            contentDescription = null,
        )
        // The Float overload gives a fixed 20dp square gap, unlike the theme spacing above.
        FixedSpacer(20f)
    }
}
