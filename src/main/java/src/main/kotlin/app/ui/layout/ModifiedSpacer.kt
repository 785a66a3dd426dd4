package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Layout spacer that should respect the given size.
 */
@Composable
fun ModifiedSpacer(size: Float, modifier: Modifier = Modifier) {
    // The float is read as dp and sets both width and height, so the spacer is square; a caller's
    // modifier is applied first.
    Spacer(modifier.size(size.dp))
}
