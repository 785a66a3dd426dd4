package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout spacer that should respect the given size.
 */
@Composable
fun FixedSpacer(size: Float) {
    // The float becomes dp for both width and height; unlike ModifiedSpacer, no modifier can be
    // passed in.
    Spacer(Modifier.size(size.dp))
}

/**
 * The same spacer for a size given in dp, as most callers pass it.
 */
@Composable
fun FixedSpacer(height: Dp) {
    Spacer(Modifier.size(height))
}
